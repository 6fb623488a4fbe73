/*
 * Connects the check-code view model to the UI. When launched, it collects the view model's event
 * flow and hands every event to one EffectCollector, built from the nav host state, the context
 * and the success, error and done callbacks.
 */
package app.signin.checkcode

import android.content.Context
import app.ui.effects.EffectCollector
import com.gardato.android.presentation.features.sign.checkcode.CheckCodeViewModel
import coroutines.LaunchScope
import app.ui2.NavHostState

/** Collects the check-code view model's events and hands them to an [EffectCollector]. */
class CheckCodeCollector(
    val viewModel: CheckCodeViewModel,
    val context_p: NavHostState,
    val context: Context,
    val onSuccess: (Any?) -> Unit,
    val onError: () -> Unit,
    val onDone: () -> Unit,
) : suspend (LaunchScope) -> Unit {
    override suspend fun invoke(launchScope: LaunchScope) {
        // The launchScope argument is not read. The collector is created once per invoke, so all
        // events of one collection share it.
        viewModel.eventFlow.collect(
            EffectCollector(
                context_p,
                context,
                onSuccess,
                onError,
                onDone
            )
        )
    }
}
