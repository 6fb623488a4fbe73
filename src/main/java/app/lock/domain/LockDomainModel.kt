/*
 * Describes a lock: id, optional QR, supported control methods, device model and optional BLE SSID
 * and MAC.
 */
package app.lock.domain

import com.gardato.android.domain.features.lockers.models.LockControlMethodDomainModel
import devices.DeviceModel

data class LockDomainModel(
    val id: String,
    val qr: String?,
    val controlMethods: List<LockControlMethodDomainModel>,
    val deviceModel: DeviceModel,
    val bleSsid: String?, // BLE SSID
    val bleMac: String?, // BLE MAC address
)
