/*
 * Wraps one required box object, read from the JSON key "box".
 */
package com.gardato.android.data.features.lockers.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LockerReturnsApiModel(
    @Json(name = "box")
    val box: BoxReturnsApiModel,
)
