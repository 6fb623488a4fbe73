/*
 * Holds one return location read from the API: a numeric id plus address, postal code and country,
 * all required.
 */
package com.gardato.android.data.features.returns.models.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReturnLocationApiModel(
    @Json(name = "id") val id: Long,
    @Json(name = "address") val address: String,
    @Json(name = "postal_code") val postalCode: String,
    @Json(name = "country") val country: String
)
