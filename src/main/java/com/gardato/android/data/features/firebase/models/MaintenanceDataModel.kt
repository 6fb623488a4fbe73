/*
 * Holds maintenance status read by Moshi: a required active flag and a nullable estimated end
 * time, under snake_case JSON keys.
 */
package com.gardato.android.data.features.firebase.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class MaintenanceDataModel(
    @Json(name = "active")
    val active: Boolean,
    @Json(name = "estimated_ending_date")
    val estimatedEndingDate: LocalDateTime?,
)
