/*
 * Wraps one page of returns from the API, taken from the required "results" array.
 */
package com.gardato.android.data.features.returns.models.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReturnsPageApiModel(
    @Json(name = "results") val list: List<ReturnApiModel>
)
