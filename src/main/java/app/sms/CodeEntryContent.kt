/*
 * Captures everything a verification-code field needs, including its value, expected length and
 * the change and done callbacks, and forwards it unchanged to UiUtils.VerificationCodeField when
 * the composable invoke() runs.
 */
package app.sms

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compat2.UiUtils

internal class CodeEntryContent(

    private val enabled: Boolean,

    private val value: String,

    private val length: Int,

    private val singleLine: Boolean,

    private val onValueChange: (String) -> Unit,

    private val onDone: () -> Unit,

    private val modifier: Modifier,

) {

    @Composable

    operator fun invoke() {

        UiUtils.VerificationCodeField(

            enabled = enabled,

            value = value,

            length = length,

            singleLine = singleLine,

            onValueChange = onValueChange,

            onDone = onDone,

            modifier = modifier

        )

    }

}
