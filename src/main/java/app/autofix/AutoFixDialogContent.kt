/*
 * Renders the auto-fix dialog in Compose: variant 0 shows an options sheet built from the
 * fragment's collection arguments, and any other variant shows that same variant-0 content inside
 * the app theme.
 */
package app.autofix

import androidx.compose.runtime.Composable
import app.compose.screens.AppThemeWrapper
import app.navigation2.NavigationFunction
import app.ui.callbacks.CallbackReference
import app.ui.screens3.OptionsSheet
import com.gardato.android.presentation.features.lock.keypad.autofix.AutoFixDialogFragment

class AutoFixDialogContent(
    private val fragment: AutoFixDialogFragment,
    private val variant: Int,
) {
    @Composable
    fun Content() {
        if (variant == 0) {
                val bleAvailability = fragment.args.collection
                    .bleAvailability
                // The sheet state comes from the fragment's navigation arguments, so fromBundle
                // must have succeeded before this composes.
                OptionsSheet(
                    state = bleAvailability,
                    onClick = NavigationFunction(fragment, 29),
                    onContactClick = CallbackReference(fragment, 23),
                )
            } else {
                // Shows the options sheet inside the app theme
                AppThemeWrapper {
                    // Passing 0 makes the nested instance take the first branch; a nonzero value
                    // here would recurse on every composition.
                    AutoFixDialogContent(fragment, 0).Content()
                }
            }
    }
}
