/*
 * Holds a location's code and formatted address, both required, under the JSON keys code and
 * formatted_address.
 */
package com.gardato.android.data.features.user.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserInfoLocationApiModel(

    @Json(name = "code")
    val code: String,

    @Json(name = "formatted_address")
    val formattedAddress: String

)
