/*
 * Describes a coupon as it appears in JSON: @JsonClass asks Moshi for a generated adapter, and
 * @Json maps each property, such as expirationDate from "date_expiration". Only image may be null
 * or absent.
 */
package com.gardato.android.data.features.collections.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class CouponApiModel(
  @Json(name = "id") val id: Long,
  @Json(name = "code") val code: String,
  @Json(name = "image") val image: String?,
  @Json(name = "type") val type: String,
  @Json(name = "title") val title: String,
  @Json(name = "description") val description: String,
  @Json(name = "discount") val discount: Double,
  @Json(name = "date_expiration") val expirationDate: LocalDateTime
)
