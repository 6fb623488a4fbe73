/*
 * Holds an e-commerce entry's name, read from the JSON key "name".
 */
package com.gardato.android.data.features.returns.models.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReturnEcommerceApiModel(
    @Json(name = "name")
    val name: String,
)
