/*
 * Wraps one of two selection-indicator composables in a lambda that can be called again and holds
 * every argument those composables need. The secondary constructor that is used sets mode: 0
 * selects the colored itemSelectionIndicator, and 1 selects itemSelectionIndicatorWithContent with
 * caller-supplied content. On each invoke the stored changed flags are sent again with bit 0 set,
 * and the changed argument passed to invoke is ignored.
 */
package app.ui.compose3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import components.itemSelectionIndicator
import components.itemSelectionIndicatorWithContent
import design.ButtonColors
import m0.r_2

/**
 * The constructor is private, so mode always matches which one of colors or content is non-null.
 */
class ComponentContentLambda private constructor(
    private val mode: Int,
    private val label: String,
    private val iconRes: Int,
    private val modifier: r_2,
    private val size: Float?,
    private val selected: Boolean,
    private val enabled: Boolean,
    private val highlighted: Boolean,
    private val compact: Boolean,
    private val changedFlagsInput: Int,
    private val defaultFlags: Int,
    private val colors: ButtonColors?,
    private val content: Function2<Composer, Int, Unit>?
) : Function2<Composer, Int, Unit> {
    constructor(
        label: String,
        iconRes: Int,
        colors: ButtonColors,
        modifier: r_2,
        size: Float?,
        selected: Boolean,
        enabled: Boolean,
        highlighted: Boolean,
        compact: Boolean,
        changedFlagsInput: Int,
        defaultFlags: Int
    ) : this(0, label, iconRes, modifier, size, selected, enabled, highlighted, compact, changedFlagsInput, defaultFlags, colors, null)

    constructor(
        label: String,
        iconRes: Int,
        modifier: r_2,
        size: Float?,
        selected: Boolean,
        enabled: Boolean,
        highlighted: Boolean,
        compact: Boolean,
        content: Function2<Composer, Int, Unit>,
        changedFlagsInput: Int,
        defaultFlags: Int
    ) : this(1, label, iconRes, modifier, size, selected, enabled, highlighted, compact, changedFlagsInput, defaultFlags, null, content)

    override operator fun invoke(composer: Composer, changed: Int) {
        when (mode) {
            // Setting bit 0 of the changed flags makes the called composable recompose rather than
            // skip when the lambda runs again.
            0 -> itemSelectionIndicator(
                label,
                iconRes,
                colors as ButtonColors,
                modifier,
                size,
                selected,
                enabled,
                highlighted,
                compact,
                composer,
                updateChangedFlags(changedFlagsInput or 1),
                defaultFlags
            )

            else -> {
                // Any mode other than 0 reaches this branch, so the cast depends on the second
                // constructor having stored content.
                val value = content as Function2<Composer, Int, Unit>
                itemSelectionIndicatorWithContent(
                    label,
                    iconRes,
                    modifier,
                    size,
                    selected,
                    enabled,
                    highlighted,
                    compact,
                    value,
                    composer,
                    updateChangedFlags(changedFlagsInput or 1),
                    defaultFlags
                )
            }
        }
    }
}
