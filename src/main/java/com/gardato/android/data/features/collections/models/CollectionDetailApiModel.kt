/*
 * Holds the detail of one collection as the API returns it. The @Json annotations bind each
 * property to its snake_case key. Only id and box are non-null, and the adapter rejects a payload
 * that lacks either one. Every other field is nullable, so an absent key leaves it null. The box
 * value reuses BoxApiModel from the lockers models.
 */
package com.gardato.android.data.features.collections.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.gardato.android.data.features.lockers.models.BoxApiModel

import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class CollectionDetailApiModel(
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
    val expirationDate: LocalDateTime?,
    @Json(name = "tracking")
    val tracking: String?,
    @Json(name = "reopen_button_countdown")
    val reopenButtonCountDown: Long?,
    @Json(name = "ble_availability")
    val bleAvailability: BleAvailabilityApiModel?,
    @Json(name = "location")
    val location: CollectionLocationApiModel?
)
