/*
 * Holds a lock board's identifiers, firmware version and keys. All five fields are required, and
 * firmware_version is read as an Int.
 */
package com.gardato.lock1.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Lock1PcbApiModel(
  @Json(name = "datamatrix")
  val dataMatrix: String,
  @Json(name = "flash_uuid")
  val flashUuid: String,
  @Json(name = "firmware_version")
  val firmwareVersion: Int,
  @Json(name = "public_key")
  val publicKey: String,
  @Json(name = "backend_key_id")
  val backendKeyId: String
)
