/*
 * Chooses one of six composables by variant number, handing each the same cancel callback and
 * string-taking save callback.
 */
package app.ui.resources

import androidx.compose.runtime.Composable
import app.compat2.ConfirmationDialog
import app.compat2.CustomerCareScreen
import app.compat2.SelectionDialog
import app.helpers.showConfirmationDialog
import app.helpers2.MakeCallDialog
import app.links.linkScreen

class ComposableWrapper (
    private val onCancel: () -> Unit,
    private val onSave: (String) -> Unit,
    private val variant: Int
) {
    @Composable
    operator fun invoke() {
        // Variants 0 through 4 map to fixed screens; any other value, such as 5 or -1, falls back
        // to showConfirmationDialog.
        when (variant) {
            0 -> CustomerCareScreen(onCancel, onSave)
            1 -> MakeCallDialog(onCancel, onSave)
            2 -> linkScreen(onCancel, onSave)
            3 -> ConfirmationDialog(onCancel, onSave)
            4 -> SelectionDialog(onCancel, onSave)
            else -> showConfirmationDialog(onCancel, onSave)
        }
    }
}
