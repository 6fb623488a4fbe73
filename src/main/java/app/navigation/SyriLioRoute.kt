/*
 * Composes the keypad screen with the view model, the caller's code and back callbacks,
 * NavigationActionLambda 1, and FlowActionHandler 0, which opens auto_fix from a LockerUiModel. It
 * also passes a keypadState callback that is built once and then reused.
 */
package app.navigation

import a0.n0_2
import a0.n_2
import app.ble.ui.NavigationActionLambda
import app.ui.screens.ScreenComposables
import app.ui.state.StateUpdateLambda
import com.gardato.android.presentation.features.returns.lock.keypad.SyriLioViewModel
import j2.M_2
import j2.q_2
import app.ui.lambdas.r_2

class SyriLioRoute(
    val viewModel: SyriLioViewModel,
    val onCodeEntered: Function1<String, Unit>,
    val onBack: () -> Unit,
    val navigator: M_2,
    val keypadState: n0_2,
) : Function4<r_2, q_2, n_2, Int, Unit> {
    override fun invoke(p1: r_2, p2: q_2, p3: n_2, p4: Int) {
        val onResendLock = NavigationActionLambda(navigator, 1)
        val onAutoFixClick = FlowActionHandler(navigator, 0)
        // The cast requires the composer to be an a0.r_2; any other n_2 implementation throws
        // ClassCastException.
        val composer = p3 as a0.r_2
        // Keeps the state-updating callback across recompositions
        composer.V(1718716506)
        var remembered = composer.K()
        // When composer.K() returns a0.m_2.a, a new StateUpdateLambda(keypadState, 12) is built
        // and passed to composer.f0; otherwise the earlier instance is used.
        if (remembered == a0.m_2.a) {
            remembered = StateUpdateLambda(keypadState, 12)
            composer.f0(remembered)
        }
        @Suppress("UNCHECKED_CAST")
        val onStateChange = remembered as Function1<Any?, Any?>
        composer.r(false)
        ScreenComposables.SyriLioScreen(
            viewModel,
            onResendLock,
            onAutoFixClick,
            onStateChange,
            onCodeEntered,
            onBack,
            composer,
            3080,
        )
    }
}
