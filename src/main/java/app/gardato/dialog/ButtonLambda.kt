/*
 * Captures every argument of a ScreenComposables.ActionButton call, plus its changed and default
 * flags, and replays that call when invoked with a Composer.
 */
package app.gardato.dialog

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ui.screens2.ScreenComposables
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

class ButtonLambda(
    val modifier: Modifier,
    val color: Long,
    val text: String,
    val onClick: Function0<Unit>,
    val enabled: Boolean,
    val shape: PaddingValues,
    val changed: Int,
    val flags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed value is ignored; the stored one gets its lowest bit, the Compose
        // force flag, set so the replayed button does not skip.
        val updatedFlags = updateChangedFlags(this.changed or 1)
        ScreenComposables.ActionButton(modifier, color, text, onClick, enabled, shape, composer, updatedFlags, flags)
    }
}
