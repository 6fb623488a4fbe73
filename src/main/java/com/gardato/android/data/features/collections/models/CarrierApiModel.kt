/*
 * Carrier as received in JSON, with a required numeric id and name; its adapter is generated by
 * Moshi.
 */
package com.gardato.android.data.features.collections.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarrierApiModel(
    @Json(name = "id")
    val id: Long,
    @Json(name = "name")
    val name: String,
)
