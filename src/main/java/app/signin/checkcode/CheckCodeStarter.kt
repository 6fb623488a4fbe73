package app.signin.checkcode

import app.checkcode.CollectStateLambda
import app.helpers2.CoroutineLauncher
import androidx.lifecycle.viewModelScope
import com.gardato.android.presentation.features.sign.checkcode.CheckCodeViewModel
import coroutines.LaunchScope

/** Requests the code once, unless it has already been asked for. */
class CheckCodeStarter(
    val viewModel: CheckCodeViewModel,
) : suspend (LaunchScope) -> Unit {
    override suspend fun invoke(launchScope: LaunchScope) {
        // Only an explicit true skips. A null or false codeAsked still launches, so each invoke
        // before the flag turns true launches again.
        if (viewModel.codeAsked == true) return
        val scope = viewModel.viewModelScope
        // The trailing 2 marks the start argument as defaulted.
        CoroutineLauncher.launch(scope, viewModel.dispatcher, null, CollectStateLambda(viewModel, true, null), 2)
    }
}
