/*
 * Holds the arguments of a ComposeComponents.CheckboxWithLabel call and re-issues it, in the same
 * positional order, whenever it is invoked with a Composer; the flags value passes through
 * unchanged.
 */
package app.gardato.dialog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.ui.compose.ComposeComponents
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

class CheckboxLambda(
    val checked: Boolean,
    val label: String,
    val onCheckedChange: Function1<Boolean, Unit>,
    val modifier: Modifier,
    val colors: TextStyle,
    val interactionColor: Long,
    val enabled: Boolean,
    val textStyle: FontWeight,
    val changed: Int,
    val flags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Only the stored changed value feeds the mask; OR-ing in 1 sets the force bit, so a
        // stored 0 becomes 1 before updateChangedFlags processes it.
        val updatedFlags = updateChangedFlags(this.changed or 1)
        ComposeComponents.CheckboxWithLabel(
            checked, label, onCheckedChange, modifier, colors, interactionColor, enabled, textStyle,
            composer, updatedFlags, flags,
        )
    }
}
