/*
 * Maps the JSON location object's code and formatted_address keys to properties; both must be
 * non-null strings.
 */
package com.gardato.android.data.features.collections.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CollectionLocationApiModel(
    @Json(name = "code") val code: String,
    @Json(name = "formatted_address") val formattedAddress: String,
)
