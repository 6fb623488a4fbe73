/*
 * Emits the personal information screen body inside the given padding values. It builds one column
 * node and fills it with the title text, the input fields, a weighted spacer, optional terms, a
 * fixed gap and the continue button. All state is read from uiState, and every callback is passed
 * down unchanged. The node is created and configured before any child call, and impl.r(true) comes
 * after the last child.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ui.screens

import G.m_2
import G.r0_2
import G.x_2
import S.P_2
import S.h1_2
import a0.n_2
import a0.r_2
import account.setup.state.PersonalInformationState
import androidx.compose.foundation.layout.LayoutWeightElement
import app.compat2.ComposableScreens
import app.compat2.UiUtils
import app.compose.screens.ClickableButton
import app.ui.screens.ScreenComposables
import kotlin.jvm.internal.Lambda
import m0.o_2
import t0.O_2
import t0.u_2

class PersonalInformationContent(
    @JvmField val uiState: PersonalInformationState,
    @JvmField val onFieldChange: Function1<Any?, Any?>,
    @JvmField val focusChangeFunc: Function1<Any?, Any?>,
    @JvmField val onBlurFunc: Function1<Any?, Any?>,
    @JvmField val onContinueFunc: Function0<Any?>,
    @JvmField val onTermsAndConditionsFunc: Function1<Any?, Any?>
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val paddingValues = p1 as r0_2
        val composer = p2 as n_2
        val intValue = (p3 as Number).toInt()
        // If bits 0xe are clear, 4 is ORed in when g(paddingValues) is true, and 2 otherwise. For
        // example, intValue 16 with g false becomes 18.
        val changed = if ((intValue and 0xe) == 0) {
            intValue or (if ((composer as r_2).g(paddingValues)) 4 else 2)
        } else {
            intValue
        }
        // With changed 18, 18 and 0x5b = 18, so when A() is also true only P() runs and the whole
        // body is skipped.
        if ((changed and 0x5b) == 18 && (composer as r_2).A()) {
            (composer as r_2).P()
        } else {
            val emptyModifier = o_2.b
            val scrollModifier = androidx.compose.foundation.a_2.j(
                androidx.compose.foundation.layout.e_2.c,
                androidx.compose.foundation.a_2.g(composer)
            )
            val backgroundColor = u_2.d

            // The chain is built outward from scrollModifier: d with backgroundColor, then o with
            // paddingValues, then r and t, each given the theme spacing. Spacing is r's first
            // number and t's fourth.
            val modifier = androidx.compose.foundation.layout.a_2.t(
                androidx.compose.foundation.layout.a_2.r(
                    androidx.compose.foundation.layout.a_2.o(
                        androidx.compose.foundation.a_2.d(scrollModifier, backgroundColor, O_2.a),
                        paddingValues
                    ),
                    ComposableScreens.currentStyle(composer).spacing,
                    0.0f,
                    2
                ),
                0.0f,
                0.0f,
                0.0f,
                ComposableScreens.currentStyle(composer).spacing,
                7
            )

            // column node set up by hand
            val measurePolicy = x_2.a(m_2.c, m0.b_2.m, composer, 0)
            val impl = composer as r_2
            val compositeKeyHash = impl.P
            val localMap = impl.n()
            val materialized = za.f_2.W(composer, modifier)
            val factory = K0.l_2.b
            // If impl.a is not an a0.f_2, j5.b_2.a0() runs and a NullPointerException is thrown
            // before any node is started.
            if (impl.a !is a0.f_2) {
                j5.b_2.a0()
                throw NullPointerException()
            }
            impl.Z()
            // A new node comes from factory when O is true; otherwise i0() is called instead.
            if (impl.O) {
                impl.m(factory)
            } else {
                impl.i0()
            }
            va.d_2.y(composer, measurePolicy, K0.l_2.e)
            va.d_2.y(composer, localMap, K0.l_2.d)
            val setCompositeKeyHash = K0.l_2.f
            // The hash is written only when O is true or when K() differs from the value read from
            // impl.P above.
            if (impl.O || impl.K() != compositeKeyHash) {
                u8.c_2.x(compositeKeyHash, impl, compositeKeyHash, setCompositeKeyHash)
            }
            va.d_2.y(composer, materialized, K0.l_2.c)

            // Only ordinals 0 and 1 are mapped; any further title constant throws
            // NoWhenBranchMatchedException until a branch is added here.
            val screenTitle = when (uiState.title.ordinal) {
                0 -> false
                1 -> true
                else -> throw NoWhenBranchMatchedException()
            }
            ScreenComposables.TextWithOptionalHint(
                uiState.address,
                screenTitle,
                composer,
                0
            )
            ScreenComposables.PersonalInformationFields(
                uiState, onFieldChange, focusChangeFunc, onBlurFunc, onContinueFunc, composer, 8
            )
            require(1.0f > 0.0) { "invalid weight 1.0; must be greater than zero" }
            // Weight 1.0 with fill true lets this element take the column's leftover height, which
            // pushes the terms and the button toward the bottom.
            androidx.compose.foundation.layout.a_2.e(
                LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true),
                composer
            )
            // V and r(false) run whatever termsAndConditions is, so only the TermsAndConditions
            // call between them depends on the flag.
            impl.V(766514640)
            if (uiState.termsAndConditions) {
                ComposableScreens.TermsAndConditions(onTermsAndConditionsFunc, composer, 0)
            }
            impl.r(false)

            androidx.compose.foundation.layout.a_2.e(
                androidx.compose.foundation.layout.e_2.d(emptyModifier, ComposableScreens.currentStyle(composer).spacing),
                composer
            )

            // The button is enabled only while uiState.isValid() is true; its disabled colours are
            // the same two colours at UiUtils.getDisabledAlpha.
            val enabled = uiState.isValid()
            val buttonColors = P_2.a(
                h1_2.b(composer).e(),
                backgroundColor,
                u_2.b(h1_2.b(composer).e(), UiUtils.getDisabledAlpha(composer, 0)),
                u_2.b(backgroundColor, UiUtils.getDisabledAlpha(composer, 0)),
                composer,
                48,
                0
            )

            ClickableButton(
                onContinueFunc,
                androidx.compose.ui.platform.a_2.l(
                    androidx.compose.foundation.layout.e_2.c(
                        emptyModifier,
                        1.0f
                    ), "PersonalInformationContinueTestTag"
                ),
                enabled,
                null,
                buttonColors,
                PersonalInformationLambdas.continueContent,
                composer,
                196656,
                8
            )
            impl.r(true)
        }
        return Unit
    }
}
