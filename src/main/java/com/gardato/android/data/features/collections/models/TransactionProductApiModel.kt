/*
 * Holds one product entry of a transaction decoded from JSON, with its quantity, price, category,
 * text and image fields; every field is required and none may be null.
 */
package com.gardato.android.data.features.collections.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransactionProductApiModel(
    @Json(name = "id") val id: Long,
    @Json(name = "quantity") val quantity: Int,
    @Json(name = "price") val price: Double,
    @Json(name = "category") val category: Long,
    @Json(name = "name") val name: String,
    @Json(name = "description") val description: String,
    @Json(name = "image") val image: String,
    @Json(name = "order") val order: Int,
)
