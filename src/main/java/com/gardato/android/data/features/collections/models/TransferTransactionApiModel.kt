/*
 * Binds a transaction's JSON id key to id; Moshi pairs this class with
 * TransferTransactionApiModelJsonAdapter.
 */
package com.gardato.android.data.features.collections.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransferTransactionApiModel(
    @Json(name = "id")
    val id: String,
)
