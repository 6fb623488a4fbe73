/*
 * Turns each LocationAction into a view-model call, a navigation callback or a visibility change
 * on the box-opening options. InviteRoute enables the map, then saves the location held in the
 * current UI state, or turns the map back off when nothing is selected. LocationSelected runs its
 * selection in a coroutine on the view model's scope and dispatcher. The three route actions only
 * call the callbacks given to the constructor.
 */
package app.compose.lambdas

import androidx.lifecycle.viewModelScope
import app.location.model.InviteRoute
import app.location.model.HistoryRoute
import app.location.model.ReceiptsRoute
import app.location.model.SecurityRoute
import app.location.model.LocationRoute
import app.location.model.LocationSelected
import com.gardato.android.presentation.features.location.LocationSelectionViewModel
import app.location.model.LocationAction
import app.location.model.LocationSelectionUiState
import app.launcher.BoxOpeningOptions
import kotlinx.coroutines.launch

class LocationActionHandler(
    private val viewModel: LocationSelectionViewModel,
    private val onBack: () -> Unit,
    private val onConfirm: () -> Unit,
    private val onRetry: () -> Unit,
    private val formState: BoxOpeningOptions,
) {

    operator fun invoke(action: LocationAction) {
        when (action) {
            is InviteRoute -> {
                viewModel.setMapEnabled(true)
                // uiState must hold a LocationSelectionUiState here, and the map stays enabled
                // only if it carries a selected location.
                val state = (viewModel.uiState.value as LocationSelectionUiState).locationSelected
                if (state != null) {
                    val location = state
                    // isInQuery is true whenever the selected location has a name.
                    viewModel.saveLocation(
                        latitude = location.latitude,
                        longitude = location.longitude,
                        locationName = location.name,
                        isInQuery = (location.name !== null)
                    )
                } else {
                    viewModel.setMapEnabled(false)
                }
            }
            is LocationSelected -> viewModel.viewModelScope.launch(viewModel.dispatcher) {
                // Launched on viewModelScope, so the selection outlives this call and is cancelled
                // when the view model is cleared.
                viewModel.selectLocation(
                    action.selected
                )
            }
            is HistoryRoute -> onBack()
            is ReceiptsRoute -> onConfirm()
            is SecurityRoute -> onRetry()
            is LocationRoute -> {
                // Only shows the options; nothing here hides them again.
                formState.isVisible.value = true
            }
        }
    }
}
