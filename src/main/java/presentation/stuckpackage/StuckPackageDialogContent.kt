/*
 * Renders the stuck-package dialog; a non-zero variant applies AppThemeWrapper, then draws a
 * variant-0 instance inside it.
 */
package presentation.stuckpackage

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.theme.AppThemeWrapper
import app.ui.screens.StuckPackageDialog
import com.gardato.android.presentation.features.lock.keypad.openboxstuckpackage.OpenBoxStuckPackageDialogFragment
import presentation.actions.DialogActionLambda

class StuckPackageDialogContent(
    private val fragment: OpenBoxStuckPackageDialogFragment,
    private val variant: Int
) {
    @Composable
    operator fun invoke() {
        if (variant == 0) {
            // Keyed on the fragment, so the click handler is rebuilt only when the fragment
            // changes, not on every recomposition.
            val onClick = remember(fragment) { DialogActionLambda(fragment, 4) }
            StuckPackageDialog(onClick = onClick)
        } else {
            AppThemeWrapper {
                StuckPackageDialogContent(fragment, 0).invoke()
            }
        }
    }
}
