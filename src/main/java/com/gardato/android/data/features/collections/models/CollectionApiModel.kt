/*
 * Describes one collection as it arrives in server JSON. Each property is bound to a snake_case
 * key, and only id and box are non-nullable.
 */
package com.gardato.android.data.features.collections.models

import com.gardato.android.data.features.lockers.models.BoxApiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

/**
 * generateAdapter = true makes Moshi use a class named CollectionApiModelJsonAdapter for this type
 * instead of reflection.
 */
@JsonClass(generateAdapter = true)
data class CollectionApiModel(
    @Json(name = "id")
    val id: Long,
    @Json(name = "pending_at")
    val pendingAt: LocalDateTime?,
    @Json(name = "finished_at")
    val finishedAt: LocalDateTime?,
    @Json(name = "carrier")
    val carrier: CarrierApiModel?,
    @Json(name = "status")
    val status: CollectionStatusApiModel?,
    @Json(name = "box")
    val box: BoxApiModel,
    @Json(name = "collection_date_changed_to")
    val collectionDateChangedTo: String?,
    @Json(name = "expiration_date")
    val expirationDate: String?
)
