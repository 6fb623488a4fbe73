/*
 * Holds one required qr string, stored under the JSON key qr.
 */
package com.gardato.lock1.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BindLockApiModel(
    @Json(name = "qr") val qr: String
)
