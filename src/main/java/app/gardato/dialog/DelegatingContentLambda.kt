/*
 * Captures one chip button's four arguments as a parameterless composable; invoking it forwards
 * them unchanged to ChipButton.
 */
package app.gardato.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.screens3.ChipButton

class DelegatingContentLambda(
    private val value: Int,
    private val selected: Boolean,
    private val onClick: () -> Unit,
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke() {
        ChipButton(value, selected, onClick, modifier)
    }
}
