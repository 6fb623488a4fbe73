/*
 * Wraps one of several composable calls in a (Composer, Int) lambda and picks the call by variant.
 * Variants 0–2 and 4–6 hand onAction to a fixed composable, and any other value except 3 falls to
 * ComposeScreens.ScreenBody. Variant 3 builds a labeled icon button from a string resource, so it
 * is the only branch that reads resId as a resource id.
 */
package app.gardato.dialog

import androidx.compose.runtime.Composer
import buttons.ButtonComposables
import app.compat2.ComposableScreens
import home.presentation.mappers.ComposeErrors
import helpers.ComposeHelpers
import pages.ComposeScreens
import screens.ScreenComposables
import sections.SectionComposables
import strings.StringResources
import app.ui.support.ComposeSupport

class ComponentRenderLambda(
    val resId: Int,
    val variant: Int,
    val onAction: Function1<*, *>,
) : Function2<Composer, Int, Unit> {

    /**
     * Sets variant to 3, the only branch that resolves resId as a string resource and remembers
     * onAction.
     */
    constructor(resId: Int, onAction: Function1<*, *>) : this(resId, 3, onAction)

    override fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            // In the forwarding branches, resId is what gets passed as the flags, with bit 0
            // forced on: resId 4 becomes 5, and resId 5 stays 5.
            0 -> ComposableScreens.ActionContent(onAction, composer, ScreenComposables.updateChangedFlags(resId or 1))
            1 -> ComposeErrors.ErrorContent(onAction, composer, ScreenComposables.updateChangedFlags(resId or 1))
            2 -> ComposeErrors.ErrorSheet(onAction, composer, ScreenComposables.updateChangedFlags(resId or 1))
            3 -> {
                // Masking changed with 0xB and comparing the result to 2 skips the body when the
                // composer is skipping: changed 6 gives 2 and skips, while changed 3 gives 3 and
                // runs.
                if ((changed and 0xB) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val label = StringResources.stringResource(resId, composer)
                val iconRes: Int? = 2131232472
                composer.startReplaceGroup(2134770917)
                val invalid = composer.changed(onAction)
                val rem = composer.rememberedValue()
                // The callback is rebuilt only when onAction changed or the slot is still empty,
                // so later recompositions reuse the remembered value.
                val rememberedLambda = (if (invalid || rem === Composer.Empty) {
                    ComposeHelpers.rememberCallback(21, onAction, composer)
                } else {
                    rem
                }) as Function0<*>
                composer.endReplaceGroup()
                ButtonComposables.LabeledIconButton(
                    label,
                    0L,
                    iconRes,
                    0L,
                    rememberedLambda,
                    0L,
                    null,
                    composer,
                    0,
                    106
                )
            }
            4 -> ComposableScreens.ActionSheet(onAction, composer, ScreenComposables.updateChangedFlags(resId or 1))
            5 -> SectionComposables.SectionContent(onAction, composer, ScreenComposables.updateChangedFlags(resId or 1))
            6 -> ComposeSupport.SupportContent(onAction, composer, ScreenComposables.updateChangedFlags(resId or 1))
            else -> ComposeScreens.ScreenBody(onAction, composer, ScreenComposables.updateChangedFlags(resId or 1))
        }
    }
}
