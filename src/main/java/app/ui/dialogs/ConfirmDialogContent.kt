/*
 * Picks which dialog composable to show for the given title, subtitle and callbacks: variant 0
 * renders BoxOpeningOptions, and any other value, including negatives, renders ErrorDialog.
 */
package app.ui.dialogs

import androidx.compose.runtime.Composable
import app.ui.screens3.BoxOpeningOptions
import app.ui.screens3.ErrorDialog

class ConfirmDialogContent(
    private val title: String,
    private val subtitle: String,
    private val onConfirm: () -> Unit,
    private val onCancel: () -> Unit,
    private val onDismiss: () -> Unit,
    private val variant: Int
) {
    @Composable
    operator fun invoke() {
        when (variant) {
            0 -> BoxOpeningOptions(title, subtitle, onConfirm, onCancel, onDismiss)
            else -> ErrorDialog(title, subtitle, onConfirm, onCancel, onDismiss)
        }
    }
}
