/*
 * Same three constants as LockControlMethodApiModel, with no names attached.
 */
package com.gardato.android.data.features.lockers.models

enum class LockControlMethodDataModel {
    CONTROL_LETTER,
    QR_CODE,
    UNKNOWN
}
