/*
 * Holds the arguments of one of four composables in loosely typed fields and replays the call on
 * invoke. The private constructor takes a raw variant number. The two public constructors fix that
 * number and the argument types: the string-button constructor passes its useState through, and
 * the switch constructor always stores 3. Invoke casts each field back to the type its branch
 * expects, so the shape, colors and label fields only hold valid values for the variant that
 * stored them.
 */
package app.ui.buttons2

import app.ui.actions.ActionButtons
import graphics.CornerShape
import interaction.InteractionTracker
import recompose.RecomposeFlags
import runtime.Composer
import ui.Modifier2
import widgets.ButtonPalette
import widgets.SwitchPalette

/**
 * Restart lambda for the string-labelled action buttons (variants 0 to 2)
 * and for the switch (variant 3). For the switch, [shape] holds the thumb
 * content, [colors] the switch colors and [label] the interaction source.
 */
@Suppress("UNCHECKED_CAST")
class ButtonContentLambda private constructor(
    val useState: Int,
    val onAction: Function<*>,
    val modifier: Modifier2,
    val enabled: Boolean,
    val pressed: Boolean,
    val shape: Any?,
    val colors: Any?,
    val label: Any?,
    val changed: Int,
    val changed1: Int,
) : (Composer, Int) -> Unit {

    /**
     * A useState of 3 or more here would send string-button arguments into the switch branch, and
     * its casts would throw ClassCastException.
     */
    constructor(
        onClick: () -> Unit,
        modifier: Modifier2,
        enabled: Boolean,
        pressed: Boolean,
        shape: CornerShape,
        colors: ButtonPalette,
        label: String,
        changed: Int,
        changed1: Int,
        useState: Int,
    ) : this(useState, onClick, modifier, enabled, pressed, shape, colors, label, changed, changed1)

    /**
     * Fields are stored out of name order: checked goes into enabled and enabled goes into
     * pressed, while thumbContent, colors and interactionSource fill shape, colors and label.
     */
    constructor(
        checked: Boolean,
        onCheckedChange: (Boolean) -> Unit,
        modifier: Modifier2,
        thumbContent: (Composer, Int) -> Unit,
        enabled: Boolean,
        colors: SwitchPalette,
        interactionSource: InteractionTracker,
        changed: Int,
        changed1: Int,
    ) : this(3, onCheckedChange, modifier, checked, enabled, thumbContent, colors, interactionSource, changed, changed1)

    override fun invoke(composer: Composer, flags: Int) {
        when (useState) {
            0 -> {
                val onClick = onAction as () -> Unit
                val buttonShape = shape as CornerShape
                val buttonColors = colors as ButtonPalette
                val text = label as String
                val updated = RecomposeFlags.shuffleBits(changed or 1)
                ActionButtons.PrimaryStringButton(onClick, modifier, enabled, pressed, buttonShape, buttonColors, text, composer, updated, changed1)
            }
            1 -> {
                val onClick = onAction as () -> Unit
                val buttonShape = shape as CornerShape
                val buttonColors = colors as ButtonPalette
                val text = label as String
                val updated = RecomposeFlags.shuffleBits(changed or 1)
                ActionButtons.SecondaryStringButton(onClick, modifier, enabled, pressed, buttonShape, buttonColors, text, composer, updated, changed1)
            }
            2 -> {
                val onClick = onAction as () -> Unit
                val buttonShape = shape as CornerShape
                val buttonColors = colors as ButtonPalette
                val text = label as String
                val updated = RecomposeFlags.shuffleBits(changed or 1)
                ActionButtons.TertiaryStringButton(onClick, modifier, enabled, pressed, buttonShape, buttonColors, text, composer, updated, changed1)
            }
            else -> {
                // The switch call below passes enabled first and pressed fifth. This restores
                // checked as the first argument and the real enabled flag as the fifth.
                val onCheckedChange = onAction as (Boolean) -> Unit
                val thumbContent = shape as (Composer, Int) -> Unit
                val switchColors = colors as SwitchPalette
                val interactionSource = label as InteractionTracker
                val updated = RecomposeFlags.shuffleBits(changed or 1)
                // Only this branch calls the switch; every useState above 2 lands here.
                androidx.compose.material3.a_2.a(enabled, onCheckedChange, modifier, thumbContent, pressed, switchColors, interactionSource, composer, updated, changed1)
            }
        }
    }
}
