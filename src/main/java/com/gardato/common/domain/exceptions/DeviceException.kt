/*
 * Sealed set of device failures, so a when over them can be exhaustive.
 */
package com.gardato.common.domain.exceptions

sealed class DeviceException : RuntimeException() {

    class StatusFailed : DeviceException()

    class InvalidDeviceModel : DeviceException()
}
