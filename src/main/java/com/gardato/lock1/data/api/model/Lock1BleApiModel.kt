/*
 * Holds a lock's BLE MAC and SSID, both required, under snake_case JSON keys.
 */
package com.gardato.lock1.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Lock1BleApiModel(
  @Json(name = "ble_mac")
  val bleMac: String,
  @Json(name = "ble_ssid")
  val bleSsid: String
)
