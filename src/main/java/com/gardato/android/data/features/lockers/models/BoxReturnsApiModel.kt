/*
 * Holds one returned box as JSON data: optional numeric id, required code and lock.
 */
package com.gardato.android.data.features.lockers.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BoxReturnsApiModel(
    @Json(name = "id") val id: Long?,
    @Json(name = "code") val code: String,
    @Json(name = "lock") val lock: LockApiModel
)
