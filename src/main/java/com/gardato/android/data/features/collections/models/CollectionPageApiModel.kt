/*
 * Wraps one page of collections read from the JSON results key; the list itself may be null.
 */
package com.gardato.android.data.features.collections.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CollectionPageApiModel(
    @Json(name = "results") val collections: List<CollectionApiModel>?,
)
