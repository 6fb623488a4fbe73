/*
 * Control methods a lock can list, each paired with a name; QR_CODE pairs with "qr_info".
 */
package com.gardato.android.data.features.lockers.models

import Pe.o_2
import Pe.t_2

@t_2(generateAdapter = false)
enum class LockControlMethodApiModel {
    @o_2(name = "control_letter")
    CONTROL_LETTER,
    @o_2(name = "qr_info")
    QR_CODE,
    @o_2(name = "unknown")
    UNKNOWN
}
