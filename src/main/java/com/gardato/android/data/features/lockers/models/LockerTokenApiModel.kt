/*
 * Carries one required opening token string, read from the JSON key opening_token.
 */
package com.gardato.android.data.features.lockers.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LockerTokenApiModel(
    @Json(name = "opening_token")
    val openingToken: String,
)
