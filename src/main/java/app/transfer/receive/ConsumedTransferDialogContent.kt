/*
 * Shows the consumed transfer dialog and routes its button click to the fragment's
 * callbackInternal.
 */
package app.transfer.receive

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.gardato.android.presentation.features.transfer.ConsumedTransferDialogFragment
import screens.ConsumedTransferDialog
import theme.AppThemeWrapper

/**
 * Displays the consumed transfer dialog; any mode other than 0 wraps it in the app theme.
 */
class ConsumedTransferDialogContent constructor(
    val fragment: ConsumedTransferDialogFragment,
    val mode: Int,
) {

    @Composable
    operator fun invoke() {
        // A non-zero mode recurses once with mode 0 inside AppThemeWrapper, so mode 1 draws the
        // same dialog inside the theme.
        when (mode) {
            0 -> {
                // Keying remember on the fragment keeps one callback reference across
                // recompositions.
                val callback = remember(fragment) { fragment::callbackInternal }
                ConsumedTransferDialog(onButtonClicked = callback)
            }
            else -> AppThemeWrapper { ConsumedTransferDialogContent(fragment, 0)() }
        }
    }

}
