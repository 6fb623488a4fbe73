package app.barcode

import androidx.lifecycle.Lifecycle
import com.journeyapps.barcodescanner.BarcodeCallback

/**
 * The QR scanner's set-up: the callback that hands each decoded code's text on, while the screen
 * that scans is at least started.
 */
class BarcodeConfig {
    fun create(lifecycle: Lifecycle, onResult: (String) -> Unit): BarcodeCallback = BarcodeCallback { result ->
        val text = result.text
        if (text != null && lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) onResult(text)
    }
}
