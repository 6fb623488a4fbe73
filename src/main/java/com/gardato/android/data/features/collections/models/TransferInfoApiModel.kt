/*
 * Reads the collection_transfer_id JSON key into transferId; Moshi pairs this class with
 * TransferInfoApiModelJsonAdapter.
 */
package com.gardato.android.data.features.collections.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransferInfoApiModel(
    @Json(name = "collection_transfer_id")
    val transferId: String,
)
