/*
 * Lays out a fixed-width code display as one horizontal row of CharCell boxes, spaced by the
 * theme's item spacing. Typed characters come first and are never enabled; blank cells follow up
 * to length. Only the first blank cell can be enabled, and only when both the focused flag and
 * focusState are true.
 */
package app.sms

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.AppTheme
import app.ui.components.ComposeComponents

internal class CodeDigitsRow(

    private val text: String,

    private val length: Int,

    private val focused: Boolean,

    private val focusState: State<Boolean>,

) {

    @Composable

    operator fun invoke(it: (kotlin.Any?, kotlin.Any?) -> Unit) {

        Row(

            modifier = Modifier,

            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.itemSpacing),

            verticalAlignment = Alignment.Top

        ) {

            // The Row's own RowScope is what each CharCell receives as its style.
            val style = this

            // Characters past length are dropped; if text is longer than length, spaces goes
            // negative and the blank-cell loop runs zero times.
            val digits = text.take(length)

            for (i in 0 until digits.length) {

                ComposeComponents.CharCell(

                    style = style,

                    character = digits[i],

                    enabled = false

                )

            }

            // Empty cells fill the rest; only the first one may show the cursor
            val spaces = length - text.length

            for (i in 0 until spaces) {

                // With length 6 and text "123", three digit cells and three blanks appear, and
                // only blank index 0 can be enabled.
                val showBlinker = i == 0 && focusState.value && focused

                ComposeComponents.CharCell(

                    style = style,

                    character = ' ',

                    enabled = showBlinker

                )

            }

        }

    }

}
