/*
 * Re-invokes one of two option buttons with captured arguments: variant 0 calls
 * OptionButtons.PrimaryOption and any other value calls SecondaryOption. The invoke parameter
 * changedFlags is not read. The stored changed is ORed with 1 and passed through
 * Components.updateChangedFlags, while changed1 goes through as it is.
 */
package app.home.collectionstatus

import components.Components
import graphics.Shape
import kotlin.jvm.internal.Lambda
import app.ui2.ButtonColors
import options.OptionButtons
import runtime.Composer
import ui.Modifier

class SwitchLambda(
    @JvmField val onClick: Function0<Unit>,
    @JvmField val modifier: Modifier,
    @JvmField val label: String,
    @JvmField val content: Function2<Composer, Int, Unit>,
    @JvmField val enabled: Boolean,
    @JvmField val shape: Shape,
    @JvmField val colors: ButtonColors,
    @JvmField val changed: Int,
    @JvmField val changed1: Int,
    @JvmField val variant: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changedFlags: Int,
    ) {
        when (variant) {
            0 -> {
                // For example, a stored changed of 6 becomes 7 before the update.
                val flags = Components.updateChangedFlags(changed or 1)
                OptionButtons.PrimaryOption(onClick, modifier, label, content, enabled, shape, colors, composer, flags, changed1)
            }
            else -> {
                val flags = Components.updateChangedFlags(changed or 1)
                OptionButtons.SecondaryOption(onClick, modifier, label, content, enabled, shape, colors, composer, flags, changed1)
            }
        }
    }
}
