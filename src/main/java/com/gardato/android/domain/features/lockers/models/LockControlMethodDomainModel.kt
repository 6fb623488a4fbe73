package com.gardato.android.domain.features.lockers.models

/**
 * Enum que define los diferentes métodos de control de la cerradura
 */
enum class LockControlMethodDomainModel {
    CONTROL_LETTER,
    QR_CODE,
    /**
     * A when expression over this enum must still handle this value.
     */
    UNKNOWN
}
