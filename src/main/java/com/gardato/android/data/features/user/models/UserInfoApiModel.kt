/*
 * Describes a user's profile and consent flags from the API. location may be null, and tos
 * defaults to true when its key is absent, while the other three flags are required.
 */
package com.gardato.android.data.features.user.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserInfoApiModel(
    @Json(name = "id") val id: Long,
    @Json(name = "name") val name: String,
    @Json(name = "email") val email: String,
    @Json(name = "phone") val phone: String,
    @Json(name = "location") val location: UserInfoLocationApiModel?,
    @Json(name = "tos") val acceptsTermsAndConditions: Boolean = true,
    @Json(name = "receive_emails") val acceptsEmailCommunications: Boolean,
    @Json(name = "gardato_ads") val acceptsGardatoComms: Boolean,
    @Json(name = "third_party_ads") val acceptsThirdPartyComms: Boolean
)
