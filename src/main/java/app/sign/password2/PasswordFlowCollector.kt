/*
 * Suspends while collecting the password view model's event flow. Each event goes to an effect
 * collector built from the state, the application context, the target string and the success and
 * failure callbacks.
 */
package app.sign.password2

import android.content.Context
import com.gardato.android.presentation.features.sign.password.PasswordViewModel
import app.ui.effects.EffectCollector

class PasswordFlowCollector(
    private val viewModel: PasswordViewModel,
    private val state: S.P1,
    private val appContext: Context,
    private val target: String,
    private val onSuccess: () -> Unit,
    private val onFailure: () -> Unit,
) {
    suspend fun collectEvents() {
        viewModel.eventFlow.collect(
            EffectCollector(state, appContext, target, onSuccess, onFailure),
        )
    }
}
