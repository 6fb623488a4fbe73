/*
 * Wraps the locations listed under a response's results key, each parsed as a LocationApiModel.
 */
package com.gardato.android.data.features.locations.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocationResultApiModel(
    @Json(name = "results") val results: List<LocationApiModel>
)
