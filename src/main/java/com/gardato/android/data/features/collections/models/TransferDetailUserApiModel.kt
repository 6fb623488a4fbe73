/*
 * Binds the JSON keys id and full_name to a user's id and full name; @JsonClass makes Moshi use
 * TransferDetailUserApiModelJsonAdapter.
 */
package com.gardato.android.data.features.collections.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransferDetailUserApiModel(
    @Json(name = "id")
    val id: String,
    @Json(name = "full_name")
    val fullName: String,
)
