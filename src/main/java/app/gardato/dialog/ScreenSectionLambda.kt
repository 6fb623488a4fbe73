/*
 * Stores the arguments of either a titled ScreenSection call or an IconSection call and replays
 * that call from invoke. The two public constructors fix variant to 0 or 1. They put a title or an
 * icon id into arg, and a style or a content lambda into content, so the casts in invoke match
 * what was stored.
 */
package app.gardato.dialog

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import components.ComposeComponents
import designsystem.SectionStyle
import screens.ScreenComposables

/** Deferred call of one of the section composables with its captured arguments. */
class ScreenSectionLambda private constructor(
    val variant: Int,
    val modifier: Modifier,
    val arg: Any?,
    val flags: Int,
    val content: Any?,
    val changed: Int,
    val changed2: Int
) : Function2<Composer, Int, Unit> {

    constructor(
        modifier: Modifier,
        iconRes: Int?,
        flags: Int,
        content: Function2<*, *, *>,
        changed: Int,
        changed2: Int
    ) : this(1, modifier, iconRes, flags, content, changed, changed2)

    constructor(
        modifier: Modifier,
        title: String,
        style: SectionStyle,
        flags: Int,
        changed: Int,
        changed2: Int
    ) : this(0, modifier, title, flags, style, changed, changed2)

    /**
     * The invalidation argument is unused; only the captured changed value, with bit 0 set, and
     * changed2 unaltered reach the target.
     */
    override fun invoke(composer: Composer, invalidation: Int) {
        when (variant) {
            0 -> {
                val title = arg as String
                val style = content as SectionStyle
                val updatedChanged = ScreenComposables.updateChangedFlags(changed or 1)
                ComposeComponents.ScreenSection(modifier, title, style, flags, composer, updatedChanged, changed2)
            }
            else -> {
                // arg may be null in this branch, because the icon constructor takes a nullable
                // Int.
                val iconRes = arg as Int?
                val sectionContent = content as Function2<*, *, *>
                val updatedChanged = ScreenComposables.updateChangedFlags(changed or 1)
                ComposeComponents.IconSection(modifier, iconRes, flags, sectionContent, composer, updatedChanged, changed2)
            }
        }
    }
}
