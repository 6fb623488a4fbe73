/*
 * Wraps one ComposeComponents.CharCell call in an invokable class: the row scope, character,
 * enabled flag and modifier are held until the composable invoke() forwards them unchanged.
 */
package app.sms

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.components.ComposeComponents

internal class CharCellContent(

    private val style: RowScope,

    private val character: Char,

    private val enabled: Boolean,

    private val modifier: Modifier,

) {

    @Composable

    operator fun invoke() {

        ComposeComponents.CharCell(

            style = style,

            character = character,

            enabled = enabled,

            modifier = modifier

        )

    }

}
