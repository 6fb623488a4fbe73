/*
 * Carries a user's profile as sent by the API, with each property bound to its JSON key; company
 * is the only property that may be null.
 */
package com.gardato.auth.data.user.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserInfoApiModel(
    @Json(name = "id")
    val id: Long,
    @Json(name = "name")
    val name: String,
    @Json(name = "role")
    val role: Int,
    @Json(name = "phone")
    val phone: String,
    @Json(name = "company")
    val company: CompanyApiEntity?,
    @Json(name = "full_phone_number")
    val fullPhoneNumber: String,
)
