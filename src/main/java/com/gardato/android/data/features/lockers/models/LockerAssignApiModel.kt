/*
 * Holds an expedition id and type, both non-null strings mapped to snake_case JSON keys.
 */
package com.gardato.android.data.features.lockers.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LockerAssignApiModel(
    @Json(name = "expedition_id")
    val expeditionId: String,
    @Json(name = "expedition_type")
    val expeditionType: String,
)
