/*
 * JSON shape of a street address, where city and line1 must both be present and non-null.
 */
package com.gardato.android.data.features.locations.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddressApiModel(
    @Json(name = "city") val city: String,
    @Json(name = "line1") val line1: String
)
