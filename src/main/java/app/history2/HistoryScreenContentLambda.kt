/*
 * Supplies two pieces of the history screen as one three-argument function chosen by variant.
 * Variant 0 takes padding as its first argument, emits a box node with that padding applied and
 * calls HistoryScreenLambda with the state and onAction inside it. Any other variant ignores the
 * first argument and builds a list tagged TestTagHistoryList, with equal content padding on all
 * sides and items from ListItemContent.
 */
package app.history2

import app.history.content.HistoryScreenLambda
import app.history.list.ListItemContent
import app.history.state.HistoryUiState
import app.ui.compose7.ComposeUiHelpers
import app.helpers2.AppHelpers
import kotlin.jvm.internal.Lambda

class HistoryScreenContentLambda(
    val rawState: HistoryUiState,
    val rawOnAction: (Any?) -> Unit,
    val variant: Int
) : Lambda<Unit>(3), Function3<Any?, Any?, Any?, Unit> {
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val modifierCompanion = m0.o_2.b
        val state = rawState
        val onAction = rawOnAction
        // Variant 0 reads padding, composer and flags, while any other value reads only the
        // composer and flags.
        when (variant) {
            0 -> {
                val paddingValues = p1 as G.r0_2
                val composer = p2 as a0.n_2
                val changed = (p3 as Number).toInt()
                // With bits 1 to 3 of changed clear, 4 or 2 is added depending on
                // g(paddingValues); for example, changed 0 with g false gives 2.
                val dirty = if ((changed and 0xe) == 0) {
                    changed or (if ((composer as a0.r_2).g(paddingValues)) 4 else 2)
                } else {
                    changed
                }
                // Skipping needs dirty and 0x5b to equal 18 and A() to be true. Changed 16 with g
                // false gives 18, while g true gives 20, which masks to 16, so the box is built.
                if ((dirty and 0x5b) == 18 && (composer as a0.r_2).A()) {
                    composer.P()
                } else {
                    // The padding is applied first, and then e_2.c is chained on with k.
                    val boxModifier = androidx.compose.foundation.layout.a_2.o(modifierCompanion, paddingValues)
                        .k(androidx.compose.foundation.layout.e_2.c)
                    val measurePolicy = G.r_2.e(m0.b_2.a, false)
                    val composerImpl = composer as a0.r_2
                    val keyHash = composerImpl.P
                    val localMap = composerImpl.n()
                    val materializedModifier = ComposeUiHelpers.wrapWithModifier(composer, boxModifier)
                    val nodeFactory = K0.l_2.b
                    // Box layout node: create or reuse it, then set its policy, locals and modifier
                    if (composerImpl.a !is a0.f_2) {
                        j5.b_2.a0()
                        throw NullPointerException()
                    }
                    composerImpl.Z()
                    if (composerImpl.O) {
                        composerImpl.m(nodeFactory)
                    } else {
                        composerImpl.i0()
                    }
                    va.d_2.y(composer, measurePolicy, K0.l_2.e)
                    va.d_2.y(composer, localMap, K0.l_2.d)
                    val setKeyHash = K0.l_2.f
                    if (composerImpl.O || composerImpl.K() != keyHash) {
                        u8.c_2.x(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    va.d_2.y(composer, materializedModifier, K0.l_2.c)
                    // HistoryScreenLambda runs after the node setters and before r(true), so its
                    // output is emitted inside this box; 8 is passed as its flags.
                    HistoryScreenLambda(state, onAction, composer, 8)
                    composerImpl.r(true)
                }
            }
            else -> {
                val composer = p2 as a0.n_2
                val changed = (p3 as Number).toInt()
                // This branch masks changed with 0x51: 16 matches and allows the skip when A() is
                // true, while 17 or 0 does not, so the list is built.
                if ((changed and 0x51) == 16 && (composer as a0.r_2).A()) {
                    composer.P()
                } else {
                    val listModifier = androidx.compose.ui.platform.a_2.l(androidx.compose.foundation.layout.e_2.c, "TestTagHistoryList")
                    val padding = AppHelpers.getDimens(composer).contentPadding
                    // The same contentPadding value is used for all four sides of G.s0_2, and
                    // ListItemContent receives index 0, state and onAction.
                    Q2.d_2.a(listModifier, null, G.s0_2(padding, padding, padding, padding), false, null, null, null, false,
                        ListItemContent(0, state, onAction), composer, 6, 250)
                }
            }
        }
    }

}
