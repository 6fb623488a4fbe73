/*
 * Pairs a location id and a box id, stored under the JSON keys location_id and box_id.
 */
package com.gardato.lock1.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActivationApiModel(
    @Json(name = "location_id") val locationId: String,
    @Json(name = "box_id") val boxId: String
)
