/*
 * Holds one non-null BoxReturnsDataModel as box, with no JSON mapping.
 */
package com.gardato.android.data.features.lockers.models

data class LockerReturnsDataModel(val box: BoxReturnsDataModel)
