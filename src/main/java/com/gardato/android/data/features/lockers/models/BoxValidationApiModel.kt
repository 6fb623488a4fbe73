/*
 * Holds four required text fields for box validation, each mapped from a snake_case JSON key to a
 * camelCase property.
 */
package com.gardato.android.data.features.lockers.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BoxValidationApiModel(
    @Json(name = "control_method") val controlMethod: String,
    @Json(name = "control_data") val controlData: String,
    @Json(name = "expedition_id") val expeditionId: String,
    @Json(name = "expedition_type") val expeditionType: String
)
