/*
 * Runs the box id request through BoxIdRequester as a callback flow, wraps it with an
 * ErrorHandlingLambda given the opening token, and collects into an AccountActionCollector that
 * also holds that token.
 */
package syrilio

import app.helpers.createCallbackFlow
import app.ui2.ErrorHandlingLambda
import R.AccountActionCollector
import com.gardato.android.presentation.features.returns.lock.keypad.SyriLioViewModel
import ug.u_2

class OpeningTokenCollector(
    private val model: SyriLioViewModel,
    private val openingToken: String
) {
    suspend fun collect() {
        u_2(
            createCallbackFlow { BoxIdRequester(model).request() },
            ErrorHandlingLambda(model, openingToken, null, 15)
        ).collect(AccountActionCollector(12, model, openingToken))
    }
}
