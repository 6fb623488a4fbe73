/*
 * Holds a transfer decoded from JSON: the originating user, the linked transaction, and a consumed
 * flag that defaults to false when the key is absent.
 */
package com.gardato.android.data.features.collections.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransferDetailApiModel(
    @Json(name = "origin_user") val originUser: TransferDetailUserApiModel,
    @Json(name = "consumed") val consumed: Boolean = false,
    @Json(name = "transaction") val transaction: TransferTransactionApiModel,
)
