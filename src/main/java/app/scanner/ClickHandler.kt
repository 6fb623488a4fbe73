/*
 * Routes a torch-button tap to BarcodeScannerLayout: modes 0 and 1 turn the torch on, and any
 * other mode turns it off.
 */
package app.scanner

import android.view.View

internal class ClickHandler(
    private val owner: BarcodeScannerLayout,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> owner.turnTorchOn()
            1 -> owner.turnTorchOn()
            else -> owner.turnTorchOff()
        }
    }
}
