/*
 * Holds a lock's board data, BLE data and QR string, and all three are required in JSON.
 */
package com.gardato.lock1.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Lock1InfoApiModel(
  @Json(name = "pcb")
  val pcb: Lock1PcbApiModel,
  @Json(name = "ble")
  val ble: Lock1BleApiModel,
  @Json(name = "qr")
  val qr: String
)
