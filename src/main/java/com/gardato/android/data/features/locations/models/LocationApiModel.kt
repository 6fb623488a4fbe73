/*
 * JSON shape of one location, where id, code and the nested address are required, while
 * location_address_id may be missing or null.
 */
package com.gardato.android.data.features.locations.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocationApiModel(
    @Json(name = "id") val id: Long,
    @Json(name = "location_address_id") val locationAddressId: String?,
    @Json(name = "code") val code: String,
    @Json(name = "address") val address: AddressApiModel
)
