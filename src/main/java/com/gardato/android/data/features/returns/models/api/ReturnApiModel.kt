/*
 * Describes one return as received from the API, mapping snake_case JSON keys to Kotlin
 * properties; because of generateAdapter, Moshi reads and writes it through
 * ReturnApiModelJsonAdapter.
 */
package com.gardato.android.data.features.returns.models.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.gardato.android.data.features.collections.models.BleAvailabilityApiModel
import com.gardato.android.data.features.lockers.models.BoxApiModel
import java.time.LocalDateTime
import returns.ReturnStatus

/**
 * Id, carrier, rma, status, expiration and location must be present and non-null, while delivered
 * and collected times, box, BLE availability and e-commerce details may be null.
 */
@JsonClass(generateAdapter = true)
data class ReturnApiModel(
    @Json(name = "id")
    val id: String,
    @Json(name = "carrier")
    val carrier: ReturnCarrierApiModel,
    @Json(name = "rma")
    val rma: String,
    @Json(name = "status")
    val status: ReturnStatus,
    @Json(name = "expiration_datetime")
    val expiration: LocalDateTime,
    @Json(name = "delivered_datetime")
    val delivered: LocalDateTime?,
    @Json(name = "collected_datetime")
    val collected: LocalDateTime?,
    @Json(name = "location")
    val location: ReturnLocationApiModel,
    @Json(name = "box")
    val box: BoxApiModel?,
    @Json(name = "ble_availability")
    val bleAvailabilityApiModel: BleAvailabilityApiModel?,
    @Json(name = "ecommerce")
    val ecommerce: ReturnEcommerceApiModel?
)
