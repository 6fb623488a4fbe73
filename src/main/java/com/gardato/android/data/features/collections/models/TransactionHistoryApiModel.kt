/*
 * Holds one history entry decoded from JSON: a required action string and transaction id, plus an
 * executor id and execution time that may be null.
 */
package com.gardato.android.data.features.collections.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class TransactionHistoryApiModel(
    @Json(name = "action") val action: String,
    @Json(name = "executed_by") val executedBy: Long?,
    @Json(name = "executed_at") val executedAt: LocalDateTime?,
    @Json(name = "transaction") val transaction: Long,
)
