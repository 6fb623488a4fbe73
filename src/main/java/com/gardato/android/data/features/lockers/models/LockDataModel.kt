/*
 * Lock for the data layer; unlike LockApiModel, controlMethods here is never null.
 */
package com.gardato.android.data.features.lockers.models

data class LockDataModel(
    val id: String,
    val qr: String?,
    val controlMethods: List<LockControlMethodDataModel>,
    val model: String?,
    val bleSsid: String?,
    val bleMac: String?
)
