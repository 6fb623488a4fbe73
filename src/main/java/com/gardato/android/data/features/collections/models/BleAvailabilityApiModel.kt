/*
 * Holds the single required boolean "enabled" from a JSON object; Moshi generates its adapter.
 */
package com.gardato.android.data.features.collections.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BleAvailabilityApiModel(
    @param:Json(name = "enabled")
    val enabled: Boolean,
)
