/*
 * Stores a text input's value, change callback, modifier, keyboard type and line mode; its
 * composable invoke() hands them unchanged to ComposeComponents.TextInput, with keyboardType
 * passed as a plain Int.
 */
package app.sms

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.components.ComposeComponents

internal class CodeInputField(

    private val value: String,

    private val onValueChange: (String) -> Unit,

    private val modifier: Modifier,

    private val keyboardType: Int,

    private val singleLine: Boolean,

) {

    @Composable

    operator fun invoke() {

        ComposeComponents.TextInput(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier,
            keyboardType = keyboardType,
            singleLine = singleLine
        )

    }

}
