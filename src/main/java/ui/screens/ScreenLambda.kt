/*
 * Restarts one of four screen composables with stored arguments. invoke casts the composer and the
 * flags, then index picks the composable, and data is cast to the type that screen takes.
 */
package ui.screens

import a0.n0_2
import a0.n_2
import app.compose.screens.ClickableTextRow
import app.helpers2.AppHelpers
import app.ui.screens.ScreenComposables
import com.gardato.android.presentation.features.splash.SplashViewModel
import kotlin.jvm.internal.Lambda
import app.ui.login.LoginState
import utils.CoroutineUtils

class ScreenLambda(
    @JvmField val navigator: Int,
    @JvmField val destination: Function1<Any?, Any?>,
    @JvmField val index: Int,
    @JvmField val data: Any?,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        invoke(p1 as n_2, (p2 as Number).toInt())
        return Unit
    }

    fun invoke(composer: n_2, flags: Int) {
        // index selects which screen composable is restarted
        when (index) {
            // Every branch passes navigator or 1 through sc.b_2.u0, so navigator 6 gives 7. Any
            // index other than 0 to 2 goes to LoginContent, and data of the wrong type throws
            // ClassCastException.
            0 -> ClickableTextRow(data as String, destination, composer, sc.b_2.u0(navigator or 1))
            1 -> ScreenComposables.SplashScreen(data as SplashViewModel, destination, composer, sc.b_2.u0(navigator or 1))
            2 -> CoroutineUtils.StateScreen(data as n0_2, destination, composer, sc.b_2.u0(navigator or 1))
            else -> AppHelpers.LoginContent(data as LoginState, destination, composer, sc.b_2.u0(navigator or 1))
        }
    }
}
