package com.gardato.android.data.features.firebase.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Single required field. The api key must be present and not null in the JSON.
 */
@JsonClass(generateAdapter = true)
data class PerimeterDataModel(
    @Json(name = "api")
    val api: String,
)
