package app.lock.events2

import app.barcode.BarcodeConfig

/**
 * Box state for QR verification; loading and showError both default to false.
 */
data class BoxQRVerification(
    val boxNumber: String,
    val barcodeConfig: BarcodeConfig,
    val loading: Boolean = false,
    val showError: Boolean = false
) : BoxState()
