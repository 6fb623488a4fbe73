/*
 * Requires a non-null numeric "user_id" in the JSON.
 */
package com.gardato.android.data.features.auth.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignUpApiModel(@Json(name = "user_id") val userId: Long)
