/*
 * Composable lambda that, on invoke, renders code and onClick either as ComposeScreens.errorText
 * when variant is 0 or as ActionButton for any other variant. It passes the stored flags, with bit
 * 0 set, through ComposeScreens.shuffleBits, and the incoming changed value is not read.
 */
package app.ui.dialogs2

import androidx.compose.runtime.Composer
import app.helpers.ActionButton
import compose.ComposeScreens
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal class ComposeWrapperLambda(
    private val code: Int,
    private val onClick: () -> Unit,
    private val flags: Int,
    private val variant: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            0 -> ComposeScreens.errorText(code, onClick, composer, ComposeScreens.shuffleBits(flags or 1))
            else -> ActionButton(code, onClick, composer, ComposeScreens.shuffleBits(flags or 1))
        }
    }
}
