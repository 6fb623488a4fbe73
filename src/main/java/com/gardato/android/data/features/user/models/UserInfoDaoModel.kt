package com.gardato.android.data.features.user.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represents the user info
 */
@JsonClass(generateAdapter = true)
data class UserInfoDaoModel(
    @Json(name = "id")
    val id: Long,

    @Json(name = "name")
    val name: String,

    @Json(name = "email")
    val email: String,

    @Json(name = "phone")
    val phone: String,

    @Json(name = "location")
    val location: UserInfoLocationDaoModel?,

    @Json(name = "tos")
    val acceptsTermsAndConditions: Boolean = true,

    @Json(name = "receive_emails")
    val acceptsEmailCommunications: Boolean = false,

    @Json(name = "gardatoComms")
    val acceptsGardatoCommunications: Boolean = false,

    @Json(name = "thirdPartyComms")
    val acceptsThirdPartyCommunications: Boolean = false
)
