/*
 * Bundles a variant number, a color and two untyped values into one composable callback, and
 * invoke dispatches on the variant to one of five private bodies. Each body casts first and second
 * to the types its variant needs, so a mismatched pair fails with ClassCastException only when
 * invoked. Variants 0 to 3 feed CardContainer, ScreenContentHost, TextComposables.field and
 * StringResources.display. Every other variant, including the 4 set by the icon constructor, draws
 * AppButton.icon only when an icon resource is present.
 */
@file:OptIn(InternalComposeApi::class)

package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import app.compose.lambdas2.StringResources
import app.ui2.AppButton
import app.ui.cards.CardContainer
import app.ui.components.TextComposables
import app.ui.icons.NavIcon
import app.ui.screens.ScreenContentHost

class ScreenContentLambda2 : Function2<Composer, Int, Unit> {
    val first: Any?
    val second: Any?
    val color: Long
    val variant: Int

    constructor(variant: Int, color: Long, first: Any?, second: Any?) {
        this.variant = variant
        this.color = color
        this.first = first
        this.second = second
    }

    /**
     * Fixes the variant at 4, so invoke routes to invoke_else. iconRes may be null, and then
     * nothing is drawn.
     */
    constructor(iconRes: Int?, onClick: () -> Unit, color: Long) {
        this.variant = 4
        this.first = iconRes
        this.second = onClick
        this.color = color
    }

    override fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            0 -> invoke_0(composer, changed)
            1 -> invoke_1(composer, changed)
            2 -> invoke_2(composer, changed)
            3 -> invoke_3(composer, changed)
            else -> invoke_else(composer, changed)
        }
    }

    private fun invoke_0(composer: Composer, changed: Int) {
        // Variants 0 and else test mask 11, while variants 1 to 3 test mask 3. For example,
        // changed = 10 gives 2 under mask 3 and may skip, but gives 10 under mask 11 and always
        // runs.
        if ((changed and 11) != 2 || !composer.skipping) {
            val elevation: CardElevation = ElevationDefaults.elevation(color, composer, 5)
            CardContainer(
                ItemClickAction(first as ItemState, 1),
                null,
                false,
                elevation,
                null,
                i0.d_2.b(composer, -929149933, ScreenTitle(second as String)),
                composer,
                805306368,
                382,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }

    private fun invoke_1(composer: Composer, changed: Int) {
        if ((changed and 3) != 2 || !composer.skipping) {
            val textStyle = (composer.consume(W.h2_2.a) as W.g2_2).m
            val content = i0.d_2.c(
                1327513942,
                androidx.compose.foundation.layout.c_2(first as G.r0_2, second as Function3<*, *, *, *>, 6),
                composer,
            )
            ScreenContentHost(color, textStyle, content, composer, 384)
        } else {
            composer.skipToGroupEnd()
        }
    }

    private fun invoke_2(composer: Composer, changed: Int) {
        if ((changed and 3) != 2 || !composer.skipping) {
            val unspecifiedColor = t0.u_2.h
            // Of the four colors passed, only the second is this.color; the other three are
            // unspecifiedColor.
            val buttonColors = W.O_2.d(composer.consume(W.g0_2.a) as W.e0_2)
                .a(unspecifiedColor, color, unspecifiedColor, unspecifiedColor)
            val state = first as W.r1_2
            // The click handler sits in the composer slot. It is rebuilt only when state differs
            // from the last composition, or on first use when the slot still holds Composer.Empty,
            // so recomposing with the same state reuses the same instance.
            val stateChanged = composer.changed(state)
            var onClick = composer.rememberedValue()
            if (stateChanged || onClick === Composer.Empty) {
                onClick = W.m1_2(state, 1)
                composer.updateRememberedValue(onClick)
            }
            TextComposables.field(
                onClick as Function0<*>,
                null,
                false,
                null,
                buttonColors,
                null,
                null,
                null,
                null,
                i0.d_2.c(521110564, W.D1_2(second as String), composer),
                composer,
                805306368,
                494,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }

    private fun invoke_3(composer: Composer, changed: Int) {
        if ((changed and 3) != 2 || !composer.skipping) {
            StringResources.display(color, first as T0.P_2, second as Function2<*, *, *>, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }

    private fun invoke_else(composer: Composer, changed: Int) {
        // Even when this body runs, it emits the button and its fixed test tag only for a non-null
        // iconRes. Otherwise it draws nothing.
        if ((changed and 11) != 2 || !composer.skipping) {
            val iconRes = first as Int?
            if (iconRes != null) {
                AppButton.icon(
                    second as Function0<*>,
                    androidx.compose.ui.platform.a_2.l(m0.o_2.b, "GardaToTopBarNavIconTestTag"),
                    false,
                    null,
                    null,
                    i0.d_2.c(-1650887023, NavIcon(iconRes, 2, color), composer),
                    composer,
                    196656,
                    28,
                )
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
