package ble.request

import com.juul.kable.ServicesDiscoveredPeripheral
import com.juul.kable.requestMtu

/** Asks the peripheral for a 512-byte MTU once its services have been discovered. */
val requestMtuOnServicesDiscovered: suspend ServicesDiscoveredPeripheral.() -> Unit = {
    requestMtu(512)
}
