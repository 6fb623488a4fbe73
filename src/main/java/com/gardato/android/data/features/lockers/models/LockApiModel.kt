/*
 * Lock record that LockApiModelJsonAdapter reads and writes under the key names shown beside each
 * property; only id is non-null, so a read without it fails.
 */
package com.gardato.android.data.features.lockers.models

import Pe.o_2
import Pe.t_2

@t_2(generateAdapter = true)
data class LockApiModel(
    @param:o_2(name = "id") val id: String,
    @param:o_2(name = "qr") val qr: String?,
    @param:o_2(name = "control_methods") val controlMethods: List<LockControlMethodApiModel>?,
    @param:o_2(name = "model") val model: String?,
    @param:o_2(name = "ble_ssid") val bleSsid: String?,
    @param:o_2(name = "ble_mac") val bleMac: String?
)
