/*
 * Renders the BrilaTro help content for the padding given as the first argument. After the
 * change-flag check, it emits a box node with that padding applied and a column node inside it.
 * The column holds a title, a phone-number row, further title and subtitle rows (four of which
 * wrap the click callbacks) and a bottom spacer. After the column, it adds a tagged loading
 * element only while isLoading is true. The box and column follow the same create-or-reuse and
 * setter order, and the closing calls mirror the opening ones.
 */
package app.brilatro

import app.ui.compose7.ComposeUiHelpers
import app.helpers2.AppHelpers
import app.ui.lambdas.BasePopupListAdapter
import design.theme.ThemeAccessors
import kotlin.jvm.internal.Lambda

class BrilaTroHelpContentLambda(
    val rawColors: B.P0_2,
    val rawIsLoading: Boolean,
    val rawPhoneNumber: String,
    val rawOnPrimaryClick: () -> Unit,
    val rawOnSecondaryClick: () -> Unit,
    val rawOnHelpClick: () -> Unit,
    val rawOnDismiss: () -> Unit
) : Lambda<Unit>(3), Function3<Any?, Any?, Any?, Unit> {
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val colors = rawColors
        val isLoading = rawIsLoading
        val phoneNumber = rawPhoneNumber
        val onPrimaryClick = rawOnPrimaryClick
        val onSecondaryClick = rawOnSecondaryClick
        val onHelpClick = rawOnHelpClick
        val onDismiss = rawOnDismiss
        // The three invoke arguments are the padding, the composer and an integer of change flags,
        // cast in that order; a wrong type fails the cast.
        val paddingValues = p1 as G.r0_2
        val composer = p2 as a0.n_2
        val changed = (p3 as Number).toInt()
        // When bits 1 to 3 of changed (mask 0xe) are all clear, 4 or 2 is added depending on
        // whether g(paddingValues) returns true; otherwise the incoming flags are kept as they
        // are.
        val dirty = if ((changed and 0xe) == 0) {
            changed or (if ((composer as a0.r_2).g(paddingValues)) 4 else 2)
        } else {
            changed
        }
        // Skipping needs dirty masked with 0x5b to equal 18 and A() to be true. For example,
        // changed 16 with g false gives dirty 18, which passes; g true gives 20, and 20 and 0x5b
        // is 16, so the content is drawn.
        if ((dirty and 0x5b) == 18 && (composer as a0.r_2).A()) {
            composer.P()
        } else {
            val modifierCompanion = m0.o_2.b
            val fillMaxSize = androidx.compose.foundation.layout.e_2.c
            val boxModifier = androidx.compose.foundation.layout.a_2.o(fillMaxSize, paddingValues)
            val boxPolicy = G.r_2.e(m0.b_2.a, false)
            val composerImpl = composer as a0.r_2
            val boxKeyHash = composerImpl.P
            val boxLocalMap = composerImpl.n()
            val boxMaterialized = ComposeUiHelpers.wrapWithModifier(composer, boxModifier)
            val nodeFactory = K0.l_2.b
            // hasValidApplier is computed once and checked before each of the two node sequences;
            // when the applier is not an a0.f_2, the call ends in a thrown NullPointerException.
            val hasValidApplier = composerImpl.a is a0.f_2
            // Box layout node: create or reuse it, then set its policy, locals and modifier
            if (!hasValidApplier) {
                j5.b_2.a0()
                throw NullPointerException()
            }
            composerImpl.Z()
            // With O set, a new node comes from nodeFactory through m; otherwise i0 is called, and
            // either way the setters below run next.
            if (composerImpl.O) {
                composerImpl.m(nodeFactory)
            } else {
                composerImpl.i0()
            }
            // Setters run as measure policy, local map, key hash and then the materialized
            // modifier; the column repeats the same order with its own values.
            val setMeasurePolicy = K0.l_2.e
            va.d_2.y(composer, boxPolicy, setMeasurePolicy)
            val setLocalMap = K0.l_2.d
            va.d_2.y(composer, boxLocalMap, setLocalMap)
            val setKeyHash = K0.l_2.f
            // The key hash setter runs only when O is set or K() differs from the hash read before
            // the node sequence; otherwise it is skipped.
            if (composerImpl.O || composerImpl.K() != boxKeyHash) {
                u8.c_2.x(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
            }
            val setModifier = K0.l_2.c
            va.d_2.y(composer, boxMaterialized, setModifier)
            val boxScope = androidx.compose.foundation.layout.b_2.a
            val scrollModifier = androidx.compose.foundation.a_2.j(fillMaxSize, colors)
            // The column modifier chains the value from a_2.j, then the dimens' content padding,
            // then the test tag BrilaTroHelpScreenTestTag, while paddingValues stays on the box.
            val columnModifier = androidx.compose.ui.platform.a_2.l(
                androidx.compose.foundation.layout.a_2.p(scrollModifier, AppHelpers.getDimens(composer).contentPadding),
                "BrilaTroHelpScreenTestTag"
            )
            val columnPolicy = G.x_2.a(G.m_2.c, m0.b_2.m, composer, 0)
            val columnKeyHash = composerImpl.P
            val columnLocalMap = composerImpl.n()
            val columnMaterialized = ComposeUiHelpers.wrapWithModifier(composer, columnModifier)
            // Column layout node inside the box
            if (!hasValidApplier) {
                j5.b_2.a0()
                throw NullPointerException()
            }
            composerImpl.Z()
            if (composerImpl.O) {
                composerImpl.m(nodeFactory)
            } else {
                composerImpl.i0()
            }
            va.d_2.y(composer, columnPolicy, setMeasurePolicy)
            va.d_2.y(composer, columnLocalMap, setLocalMap)
            if (composerImpl.O || composerImpl.K() != columnKeyHash) {
                u8.c_2.x(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            va.d_2.y(composer, columnMaterialized, setModifier)
            // The title uses the current typography's title style and the current colors' primary
            // text colour.
            val titleModifier = androidx.compose.foundation.layout.e_2.c(modifierCompanion, 1.0f)
            val title = ya.d_2.B(2132017789, composer)
            val titleStyle = ThemeAccessors.currentTypography(composer).title
            W.V1_2.b(title, titleModifier, ThemeAccessors.currentColors(composer).text.primary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 65528)
            // Only this row formats its title with an argument, inserting phoneNumber, and only it
            // carries the BrilaTroHelpRememberPhoneTestTag test tag.
            ComposeUiHelpers.TitleSubtitle(ya.d_2.C(2132017785, arrayOf<Any?>(phoneNumber), composer), ya.d_2.B(2132017784, composer), true, "BrilaTroHelpRememberPhoneTestTag", null, composer, 3456, 16)
            ComposeUiHelpers.TitleSubtitle(ya.d_2.B(2132017781, composer), ya.d_2.B(2132017780, composer), true, null, null, composer, 384, 24)
            // Click rows wrap each callback in BasePopupListAdapter with its own index from 22 to
            // 25 and a distinct key; rows with a null subtitle pass 25008 where the others pass
            // 24960.
            ComposeUiHelpers.TitleSubtitle(ya.d_2.B(2132017783, composer), ya.d_2.B(2132017782, composer), true, null,
                i0.d_2.c(1214740650, BasePopupListAdapter(onPrimaryClick, 22), composer), composer, 24960, 8)
            ComposeUiHelpers.TitleSubtitle(ya.d_2.B(2132017779, composer), ya.d_2.B(2132017778, composer), true, null,
                i0.d_2.c(1785969993, BasePopupListAdapter(onSecondaryClick, 23), composer), composer, 24960, 8)
            ComposeUiHelpers.TitleSubtitle(ya.d_2.B(2132017787, composer), null, true, null,
                i0.d_2.c(-1937767960, BasePopupListAdapter(onHelpClick, 24), composer), composer, 25008, 8)
            ComposeUiHelpers.TitleSubtitle(ya.d_2.B(2132017791, composer), ya.d_2.B(2132017790, composer), true, null, null, composer, 384, 24)
            // The last row passes false where every other row passes true, and it holds onDismiss.
            ComposeUiHelpers.TitleSubtitle(ya.d_2.B(2132017788, composer), null, false, null,
                i0.d_2.c(-795309274, BasePopupListAdapter(onDismiss, 25), composer), composer, 25008, 8)
            // A spacer sized by the dimens' bottomSpacerHeight ends the column content.
            androidx.compose.foundation.layout.a_2.e(
                androidx.compose.foundation.layout.e_2.d(modifierCompanion, AppHelpers.getDimens(composer).bottomSpacerHeight),
                composer
            )
            // r(true) follows the last column child, so the loading element below is emitted in
            // the box after the column.
            composerImpl.r(true)
            // V(690292491) and r(false) bracket the isLoading branch whether or not the element is
            // emitted, and the final r(true) matches the box sequence.
            composerImpl.V(690292491)
            if (isLoading) {
                // The loading element is placed with boxScope.a and m0.b_2.e and tagged
                // BrilaTroHelpLoadingTestTag.
                W.Z0_2.a(0.0f, 0, 0, 30, 0L, 0L, composer,
                    androidx.compose.ui.platform.a_2.l(boxScope.a(modifierCompanion, m0.b_2.e), "BrilaTroHelpLoadingTestTag"))
            }
            composerImpl.r(false)
            composerImpl.r(true)
        }
    }

}
