/*
 * Renders one of three Compose content blocks, chosen by the variant fixed at construction and
 * shared through the three companion instances. Variant 0 opens a padded layout node, places an
 * icon and a title-styled text in it, and then closes it. Variant 1 draws a ListDivider. Any other
 * variant draws an image inside a row scope. Each branch casts its scope, composer and change
 * flags from the three untyped invoke arguments. When its flag test passes, the branch calls P()
 * instead of drawing anything.
 */
package app.ui.screens4

import G.B0_2
import G.y0_2
import G.z_2
import K0.l_2
import a0.n_2
import a0.r_2
import androidx.compose.foundation.layout.VerticalAlignElement
import app.ui.components.ListDivider
import design.dimens.DimensAccessors
import design.theme.ThemeAccessors
import kotlin.jvm.internal.Lambda
import m0.o_2

/**
 * variant selects the branch in invoke. Every value other than 0 and 1 takes the else branch, so 2
 * and any larger number behave the same.
 */
class CardSectionLambda(private val variant: Int) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    /**
     * Stateless shared instances, one per branch, so callers do not allocate a new lambda for each
     * use.
     */
    companion object {
        @JvmField val CardContent = CardSectionLambda(0)
        @JvmField val ItemContent = CardSectionLambda(1)
        @JvmField val ListItemContent = CardSectionLambda(2)
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The same base modifier starts the modifier chain in all three branches.
        val modifier = o_2.b
        when (variant) {
            0 -> {
                val columnScope = p1 as z_2
                val composer = p2 as n_2
                val changed = (p3 as Number).toInt()
                // 0x51 masks the flag bits that are checked. For example, changed = 16 gives 16
                // and 81 = 16, so the branch takes P() if A() is true. changed = 17 gives 17, so
                // the content is always emitted.
                if ((changed and 0x51) == 16 && (composer as r_2).A()) {
                    composer.P()
                } else {
                    val verticalPadding = DimensAccessors.dimens(composer).spacingSmall
                    // The horizontal padding is spacingLarge and the vertical padding is
                    // spacingSmall, both read from the current composer's dimens.
                    val paddedModifier = androidx.compose.foundation.layout.a_2.q(
                        modifier,
                        DimensAccessors.dimens(composer).spacingLarge,
                        verticalPadding
                    )
                    val measurePolicy = y0_2.b(G.m_2.a, m0.b_2.j, composer, 0)
                    val composerImpl = composer as r_2
                    val compoundKeyHash = composerImpl.P
                    val localMap = composerImpl.n()
                    // The modifier is materialized before the node is opened, so the call runs
                    // against the enclosing composition position.
                    val materialized = za.f_2.W(composer, paddedModifier)
                    val constructor = l_2.b
                    // Layout node emitted inline: measure policy, locals, key hash and modifier are set on the node
                    if (composerImpl.a !is a0.f_2) {
                        j5.b_2.a0()
                    }
                    composerImpl.Z()
                    // When O is true, a new node is built from constructor. Otherwise i0() is
                    // used.
                    if (composerImpl.O) {
                        composerImpl.m(constructor)
                    } else {
                        composerImpl.i0()
                    }
                    va.d_2.y(composer, measurePolicy, l_2.e)
                    va.d_2.y(composer, localMap, l_2.d)
                    val setCompositeKeyHash = l_2.f
                    // The key hash is written only for a new node or when K() differs from the
                    // hash read before the node was opened. This avoids a redundant write on every
                    // pass.
                    if (composerImpl.O || composerImpl.K() != compoundKeyHash) {
                        u8.c_2.x(compoundKeyHash, composerImpl, compoundKeyHash, setCompositeKeyHash)
                    }
                    va.d_2.y(composer, materialized, l_2.c)
                    // The icon is tinted with the theme's primary icon color. The other arguments
                    // are left at null.
                    W.A0_2.a(
                        b6.f_2.i0(2131232514, composer, 0),
                        null,
                        null,
                        ThemeAccessors.colors(composer).icon.primary.tint,
                        composer,
                        56,
                        4
                    )
                    val element = VerticalAlignElement()
                    // The text modifier starts from a new VerticalAlignElement rather than from
                    // paddedModifier, so the outer padding is not applied twice.
                    val textModifier = androidx.compose.foundation.layout.a_2.t(
                        element,
                        DimensAccessors.dimens(composer).spacingMedium,
                        0.0f,
                        0.0f,
                        0.0f,
                        14
                    )
                    val text = ya.d_2.B(2132017949, composer)
                    val style = ThemeAccessors.typography(composer).title
                    W.V1_2.b(
                        text, textModifier, ThemeAccessors.colors(composer).text.primary, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65528
                    )
                    // This must follow both children so that the icon and the text fall between
                    // the node-opening calls and this closing call.
                    composerImpl.r(true)
                }
            }
            1 -> {
                val itemScope = p1 as H.c_2
                val composer = p2 as n_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as r_2).A()) {
                    composer.P()
                } else {
                    // This branch ignores itemScope and passes only the modified base modifier to
                    // ListDivider.
                    ListDivider(androidx.compose.foundation.layout.e_2.c(modifier, 1.0f), composer, 6, 0)
                }
            }
            else -> {
                val rowScope = p1 as B0_2
                val composer = p2 as n_2
                val changed = (p3 as Number).toInt()
                var dirty = changed
                // If the low bits of changed are empty, the state of rowScope is folded in: 4 when
                // g(rowScope) is true, 2 otherwise. For example, changed = 16 becomes 18 or 20.
                if ((changed and 0xe) == 0) {
                    dirty = changed or (if ((composer as r_2).g(rowScope)) 4 else 2)
                }
                // 0x5b is 91. dirty = 18 gives 18 and 91 = 18, so P() may be taken. dirty = 20
                // gives 16, so the image is drawn.
                if ((dirty and 0x5b) == 18 && (composer as r_2).A()) {
                    composer.P()
                } else {
                    // The modifier is derived through rowScope so that the image is placed
                    // relative to its row.
                    val rowModifier = rowScope.b(modifier)
                    val paddedModifier = androidx.compose.foundation.layout.a_2.t(
                        rowModifier,
                        0.0f,
                        0.0f,
                        DimensAccessors.dimens(composer).spacingSmall,
                        0.0f,
                        11
                    )
                    // The image is padded by spacingSmall on one side only, and its other optional
                    // arguments are left at their defaults.
                    androidx.compose.foundation.a_2.c(
                        b6.f_2.i0(2131232524, composer, 0),
                        null,
                        paddedModifier,
                        null,
                        null,
                        0.0f,
                        null,
                        composer,
                        56,
                        120
                    )
                }
            }
        }
        // Every branch returns Unit, so callers cannot tell which variant ran.
        return Unit
    }
}
