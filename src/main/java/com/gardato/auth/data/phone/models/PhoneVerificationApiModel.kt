/*
 * Holds the single boolean success flag of a phone verification JSON response.
 */
package com.gardato.auth.data.phone.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PhoneVerificationApiModel(
    @Json(name = "success")
    val success: Boolean
)
