/*
 * Data-layer carrier holding a numeric id and a name, built from CarrierDomainModel by toData.
 */
package com.gardato.android.data.features.collections.models

data class CarrierDataModel(val id: Long, val name: String)
