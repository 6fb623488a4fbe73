/*
 * Holds shared composer input settings: a sentence-capitalised, autocorrected text keyboard plus
 * fixed alpha values for the field and attachment control.
 */
package zendesk.ui.compose.android.composer

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType

internal object ComposerAttributes {
    /**
     * Copying the defaults keeps every unlisted option unchanged; a null showKeyboardOnFocus
     * default falls back to true.
     */
    val keyboardOptions =
        KeyboardOptions.Default.copy(
            capitalization = KeyboardCapitalization.Sentences,
            autoCorrectEnabled = true,
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Default,
            showKeyboardOnFocus = KeyboardOptions.Default.showKeyboardOnFocus ?: true,
        )
    const val EmptySpaceValue = '0'
    const val FieldAlpha = 0.85f
    const val AttachmentAlpha = 0.85f
}
