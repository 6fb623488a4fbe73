/*
 * Wraps one required string, openCode, which Moshi maps to the JSON name "password".
 */
package com.gardato.android.data.features.collections.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RetryCollectionApiModel(
  @Json(name = "password") val openCode: String
)
