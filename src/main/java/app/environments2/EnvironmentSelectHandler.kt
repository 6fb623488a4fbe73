/*
 * Handles an environment choice by launching a coroutine in the view model's scope on its
 * dispatcher and then resetting a shared UI state. Kind 0 launches a save block and sets the state
 * to false, while any other kind launches a switch block and sets it to null.
 */
package app.environments2

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.gardato.qa.android.presentation.features.environments.EnvironmentsViewModel
import environment.EnvironmentUiModel
import app.environments.SaveEnvironmentLambda
import app.environments.SwitchEnvironmentLambda
import kotlinx.coroutines.launch

class EnvironmentSelectHandler(
    private val viewModel: EnvironmentsViewModel,
    private val selectedState: MutableState<Any?>,
    private val kind: Int,
) : (EnvironmentUiModel) -> Unit {

    fun selectEnvironment(environment: EnvironmentUiModel) {
        when (kind) {
            0 -> {
                viewModel.viewModelScope.launch(
                    viewModel.dispatcher,
                    block = SaveEnvironmentLambda(viewModel, environment),
                )
                // launch returns at once, so this reset reaches the UI before the save block has
                // finished.
                selectedState.value = false
            }
            else -> {
                viewModel.viewModelScope.launch(
                    viewModel.dispatcher,
                    block = SwitchEnvironmentLambda(viewModel, environment),
                )
                selectedState.value = null
            }
        }
    }

    override fun invoke(environment: EnvironmentUiModel) {
        selectEnvironment(environment)
    }
}
