/*
 * Renders a top bar piece in one of two layouts, fixed by which public constructor built the
 * object. The (resId, callback) form gives a column with resId as the title text and an uppercased
 * action text that calls the callback on click. The (callback, resId) form gives a button that
 * calls the callback, whose content is ScreenContentLambda variant 1 drawing resId as a painter.
 * Both branches first run the change-bit and A() check, and call P() instead of drawing when it
 * passes.
 */
package app.gardato.dialog

import S.W0_2
import W.V1_2
import a0.n_2
import a0.r_2
import app.designsystem.AppTheme
import app.ui.lambdas.ActionLambda
import app.ui.screens.appDimensions
import home.presentation.mappers.invalidApplier
import java.util.Locale

class TopBarContent private constructor(
    val variant: Int,
    val labelResId: Int,
    val onBackClick: () -> Unit,
) : (Any, n_2, Int) -> Unit {

    constructor(resId: Int, _onBackClick: () -> Unit) : this(1, resId, _onBackClick)

    /**
     * Argument order alone picks the variant, because the two parameter types differ: callback
     * first gives 0, and resId first gives 1.
     */
    constructor(_onBackClick: () -> Unit, resId: Int) : this(0, resId, _onBackClick)

    override fun invoke(p1: Any, p2: n_2, p3: Int) {
        when (variant) {
            0 -> {
                // Skipping is only possible when the masked value is exactly 16. For p3 16 the
                // check reaches A(), while p3 17 masks to 17 and the button is drawn.
                if ((p3 and 81) == 16 && (p2 as r_2).A()) {
                    (p2 as r_2).P()
                } else {
                    val modifier =
                        androidx.compose.ui.platform.a_2.l(
                            m0.o_2.b,
                            "GardaToTopBarButtonBackTestTag",
                        )
                    val content = i0.d_2.c(724344741, ScreenContentLambda(labelResId, 1), p2)
                    W0_2.a(
                        onBackClick, modifier, false,
                        null, content, p2, 24624, 12
                    )
                }
            }

            else -> {
                if ((p3 and 81) == 16 && (p2 as r_2).A()) {
                    (p2 as r_2).P()
                } else {
                    val defaultArrangement = G.m_2.a
                    val arrangement = G.m_2.g(appDimensions(p2).columnSpacing)
                    val horizontalPadding = appDimensions(p2).horizontalPadding
                    val modifier = androidx.compose.foundation.layout.a_2.q(
                        m0.o_2.b,
                        horizontalPadding,
                        appDimensions(p2).verticalPadding,
                    )

                    // Column layout node, emitted inline
                    val measurePolicy = G.x_2.a(arrangement, m0.b_2.m, p2, 0)
                    val composerImpl = p2 as r_2
                    val compositeKeyHash = composerImpl.P
                    val localMap = composerImpl.n()
                    val materialized = za.f_2.W(p2, modifier)
                    val factory = K0.l_2.b
                    // Order matters for the inline node. First comes the applier check, then
                    // m(factory) or i0() depending on O. After that, the measure policy, local
                    // map, key hash and materialized modifier are written in turn.
                    if (composerImpl.a !is a0.f_2) {
                        invalidApplier()
                    }
                    composerImpl.Z()
                    if (composerImpl.O) {
                        composerImpl.m(factory)
                    } else {
                        composerImpl.i0()
                    }
                    va.d_2.y(p2, measurePolicy, K0.l_2.e)
                    va.d_2.y(p2, localMap, K0.l_2.d)
                    val setKeyHash = K0.l_2.f
                    // The key hash is written only when O is true or K() differs from it, so an
                    // unchanged hash is left alone.
                    if (composerImpl.O || composerImpl.K() != compositeKeyHash) {
                        u8.c_2.x(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
                    }
                    va.d_2.y(p2, materialized, K0.l_2.c)

                    // Here labelResId is read as a string resource, while variant 0 treats it as a
                    // painter.
                    val title = ya.d_2.B(labelResId, p2)
                    val titleStyle = AppTheme.typography(p2).titleStyle
                    val titleColor = AppTheme.colors(p2).titleColors.main
                    val fontWeight = Y0.D_2.O
                    V1_2.b(
                        title, null, titleColor, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, titleStyle, p2, 196608, 0, 65498
                    )

                    // Locale.ROOT keeps the uppercased action text the same on every device
                    // language, avoiding locale rules such as the Turkish dotted i.
                    val action = ya.d_2.B(2132017690, p2).uppercase(Locale.ROOT)
                    val actionStyle = AppTheme.typography(p2).actionStyle
                    val actionColor = AppTheme.colors(p2).actionColors.accent
                    val fillWidth = androidx.compose.foundation.layout.e_2.c(m0.o_2.b, 1.0f)
                    composerImpl.V(-1274272930)
                    val onClick = onBackClick
                    val clickChanged = composerImpl.g(onClick)
                    var remembered = composerImpl.K()
                    // Reuses the remembered click handler unless the callback changed
                    if (clickChanged || remembered == a0.m_2.a) {
                        remembered = ActionLambda(onClick, 14)
                        composerImpl.f0(remembered)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val clickHandler = remembered as () -> Unit
                    composerImpl.r(false)
                    // The action text fills the width through e_2.c with 1.0f and receives
                    // clickHandler through d_2.b. It shares fontWeight with the title.
                    V1_2.b(
                        action,
                        androidx.compose.foundation.d_2.b(fillWidth, false, null, null, clickHandler, 7),
                        actionColor, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, actionStyle, p2, 196608, 0, 65496
                    )
                    composerImpl.r(true)
                }
            }
        }
    }
}
