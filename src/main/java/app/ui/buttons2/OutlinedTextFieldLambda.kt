/*
 * Captures every argument of app.ui.textfield.TextField as a field, so that invoking the object
 * inside a composition renders that text field with exactly these values.
 */
package app.ui.buttons2

import N.r0_2
import N.s0_2
import T0.P_2
import W.K1_2
import Z0.Q_2
import androidx.compose.runtime.Composable
import app.ui.textfield.TextField
import m0.r_2

class OutlinedTextFieldLambda(
    val modifier: r_2,
    val text: String,
    val label: String,
    val placeholder : String,
    val leadingIcon : (@Composable () -> Unit),
    val trailingIcon : (@Composable () -> Unit),
    val onValueChange: kotlin.Function1<String?, Unit>,
    val textStyle : P_2,
    val labelStyle : P_2,
    val placeholderStyle : P_2,
    val shape : s0_2,
    val colors : r0_2,
    val visualTransformation: Q_2,
    val enabled : Boolean,
    val maxLines : Int,
    val minLines : Int,
    val isError : Boolean,
    val interactionEnabled : Boolean,
    val containerColor : Long,
    val cursorBrush: K1_2,
) {
    @Composable
    operator fun invoke() {
        // Arguments pass by position in declaration order. Several neighbours share a type: three
        // Strings, two icons, three P_2 styles, two Int line limits and several Booleans.
        // Reordering either list would still compile but would silently swap values.
        TextField(
            this.modifier, this.text, this.label, this.placeholder, this.leadingIcon, this.trailingIcon, this.onValueChange, this.textStyle, this.labelStyle, this.placeholderStyle, this.shape, this.colors, this.visualTransformation, this.enabled, this.maxLines, this.minLines, this.isError, this.interactionEnabled, this.containerColor, this.cursorBrush
        )
    }
}
