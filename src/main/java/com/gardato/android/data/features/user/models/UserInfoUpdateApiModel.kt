package com.gardato.android.data.features.user.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represents the user update info to be sent to the API
 */
@JsonClass(generateAdapter = true)
data class UserInfoUpdateApiModel(

    @Json(name = "name")
    val name: String?,

    @Json(name = "email")
    val email: String?,

    @Json(name = "location_code")
    val locationCode: String?,

    @Json(name = "location_address_id")
    val locationAddressId: String?,

    @Json(name = "receive_emails")
    val acceptsReceiveEmails: Boolean?,

    @Json(name = "gardato_ads")
    val acceptsGardatoCommunications: Boolean?,

    @Json(name = "third_party_ads")
    val acceptsThirdPartyComms: Boolean?

)
