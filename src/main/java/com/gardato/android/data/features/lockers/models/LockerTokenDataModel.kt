/*
 * Holds the opening token as a plain string, with no JSON annotations.
 */
package com.gardato.android.data.features.lockers.models

data class LockerTokenDataModel(val openingToken: String)
