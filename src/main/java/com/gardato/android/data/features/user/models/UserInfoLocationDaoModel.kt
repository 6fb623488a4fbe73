package com.gardato.android.data.features.user.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represents a user location info entity
 */
@JsonClass(generateAdapter = true)
data class UserInfoLocationDaoModel(

    @Json(name = "code")
    val code: String,

    @Json(name = "formatted_address")
    val formattedAddress: String

)
