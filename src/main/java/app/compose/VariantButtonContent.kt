/*
 * Composable that shows one of five dialogs chosen by variant, handing each the same enabled flag
 * and the leading and trailing callbacks.
 */
package app.compose

import androidx.compose.runtime.Composable
import app.ui.components.ComposeComponents
import app.ui.confirmation.ConfirmationDialog
import app.ui.screens2.ConfirmDialog
import app.ui.screens3.ContinueDialog
import home.presentation.mappers.ComposeErrors

public class VariantButtonContent(
		private val enabled: Boolean,
		private val leading: () -> Unit,
		private val trailing: () -> Unit,
		private val variant: Int,
) {
		@Composable
		operator fun invoke() {
				// Values 0 to 3 pick a specific dialog; any other value, including negatives,
				// falls through to ContinueDialog.
				when (variant) {
						0 -> ComposeErrors.ErrorDialog(enabled, leading, trailing)
						1 -> ComposeComponents.ActionsDialog(enabled, leading, trailing)
						2 -> ConfirmDialog(enabled, leading, trailing)
						3 -> ConfirmationDialog(enabled, leading, trailing)
						else -> ContinueDialog(enabled, leading, trailing)
				}
		}
}
