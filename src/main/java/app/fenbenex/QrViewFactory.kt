/*
 * Creates the camera scanner view for AndroidView. The class implements (Context) ->
 * BarcodeScannerLayout, so an instance can be passed straight in as the factory. Each decoded
 * barcode is wrapped in FenbeNexAction.BarcodeDetected and sent to onResult.
 */
package app.fenbenex

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.helpers.createBarcodeScanner
import app.scanner.BarcodeConfig
import app.scanner.BarcodeScannerLayout

/**
 * Фабрика view сканера QR для AndroidView: создаёт view, применяет настройку сканера
 * и запускает сканирование.
 */
class QrViewFactory(
    private val scanner: BarcodeConfig,
    private val lifecycleOwner: LifecycleOwner,
    private val onResult: (FenbeNexAction) -> Unit,
    private val lambdaIdx: Int,
) : (Context) -> BarcodeScannerLayout {

    /**
     * Creates the layout, applies the scanner built from the config and lifecycle owner, hides the
     * view's own torch button, starts scanning and returns the view. The torch is then controlled
     * from outside through setTorch.
     */
    override fun invoke(context: Context): BarcodeScannerLayout {
        // FenbeNexBody passes 0. Any other value goes to else, which runs the same steps.
        when (lambdaIdx) {
            0 -> {
                val scannerView = BarcodeScannerLayout(context)
                scannerView.applyScanConfig(createBarcodeScanner(
                    scanner,
                    lifecycleOwner,
                    { barcode -> onResult(FenbeNexAction.BarcodeDetected(barcode)) },
                ))
                scannerView.hideTorchButton()
                scannerView.startScanner()
                return scannerView
            }
            else -> {
                val scannerView = BarcodeScannerLayout(context)
                scannerView.applyScanConfig(createBarcodeScanner(
                    scanner,
                    lifecycleOwner,
                    { barcode -> onResult(FenbeNexAction.BarcodeDetected(barcode)) },
                ))
                scannerView.hideTorchButton()
                scannerView.startScanner()
                return scannerView
            }
        }
    }
}
