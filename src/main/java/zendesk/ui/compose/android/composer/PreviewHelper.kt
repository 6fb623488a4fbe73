/*
 * Supplies fixed sample strings and colour helpers for composer previews; the helpers read colour
 * resources and the theme's local colour scheme, so they only work when called during composition.
 */
package zendesk.ui.compose.android.composer

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import app.ui.components.LocalColorScheme
import zendesk.ui.compose.android.R

internal object PreviewHelper {
    const val Tag = "PREVIEW"
    const val SendButtonClickMessage = "onSendButtonClick"
    const val AttachButtonClickMessage = "onAttachButtonClick"
    const val Emoji = "🍣"
    const val rtlText =
        """سجسج سجسج سجسج"""
    /**
     * Six newline-separated lines in one string.
     */
    const val TooLongText = "1\n2\n3\n4\n5\n6"

    /**
     * A focused border takes the action colour, otherwise the default colour.
     */
    @Composable
    fun composerBorderColor(isFocused: Boolean = false) =
        if (!isFocused) {
            colorResource(R.color.default_color)
        } else {
            colorResource(R.color.action_color)
        }

    /**
     * Disabled wins over focus: a disabled, focused icon still gets the default colour; only
     * enabled, unfocused icons use the theme tint.
     */
    @Composable
    fun composerIconTint(
        isEnabled: Boolean = true,
        isFocused: Boolean = false,
    ) = if (!isEnabled) {
        colorResource(R.color.default_color)
    } else if (isFocused) {
        colorResource(R.color.action_color)
    } else {
        LocalColorScheme.current.iconTint
    }
}
