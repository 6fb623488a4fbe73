/*
 * Applies each value a flow emits to the detail view model, choosing the handling by kind. Kinds
 * 0, 1 and 4 take a string and turn it into an OnDateSelected event, a SurveyKeyboardOpen state or
 * a SurveyReopen state; kind 2 takes a number of seconds and sets the pickup-today flag; kind 3
 * and every other kind take a Boolean. A value of the wrong type for its kind throws
 * ClassCastException.
 */
package app.collection.detail

import androidx.lifecycle.viewModelScope
import collection.detail.OnBoardingAlreadyGotParcel.INSTANCE as OnBoardingAlreadyGotParcel
import collection.detail.OnDateSelected
import collection.detail.SurveyKeyboardOpen
import collection.detail.SurveyReopen
import com.gardato.android.presentation.features.collection.detail.DetailCollectionViewModel
import com.gardato.android.presentation.features.home.models.CollectionStatusUiModel
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DetailCollectionCollector(
    private val viewModel: DetailCollectionViewModel,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> applyText(value as String)
            1 -> applyText(value as String)
            2 -> {
                // The value is a threshold compared with the seconds since delivery: for a
                // delivery 120 s ago, a value of 60 gives true and 300 gives false; a FINISHED
                // collection is always false, and with no delivery date the result is true only
                // for values of 0 or less.
                val seconds = (value as Number).toInt()
                // Seconds elapsed since delivery, 0 when there is no delivery date
                val isPickUpToday = viewModel.collection.status != CollectionStatusUiModel.FINISHED &&
                    (
                        (
                            viewModel.collection.deliveryDate?.let {
                                ChronoUnit.SECONDS.between(
                                    it,
                                    LocalDateTime.now(),
                                ).toInt()
                            } ?: 0
                        ) >= seconds
                    )
                viewModel.setPickUpToday(isPickUpToday)
                if (isPickUpToday) {
                    // Observation runs on the view model's IO dispatcher inside viewModelScope, so
                    // emit does not wait for it and it is cancelled when the view model is
                    // cleared.
                    viewModel.viewModelScope.launch(viewModel.ioDispatcher) {
                        viewModel.observeCollectionFlow()
                    }
                } else {
                    viewModel.clearState()
                }
            }
            3 -> applyFlag(value as Boolean)
            4 -> applyText(value as String)
            else -> applyFlag(value as Boolean)
        }
    }

    private fun applyFlag(v: Boolean) {
        when (kind) {
            // The tooltip is shown when the flag is false.
            3 -> viewModel.uiState.update { it.copy(transferTooltip = !v) }
            else -> if (v) {
                viewModel.uiState.value = viewModel.uiState.value.copy(
                    state = OnBoardingAlreadyGotParcel,
                )
            } else {
                viewModel.clearState()
            }
        }
    }

    private fun applyText(url: String) {
        when (kind) {
            0 -> viewModel.sendEvent(
                OnDateSelected(url),
            )
            1 -> viewModel.uiState.value = viewModel.uiState.value.copy(state = SurveyKeyboardOpen(url))
            else -> viewModel.uiState.value = viewModel.uiState.value.copy(
                state = SurveyReopen(url),
            )
        }
    }
}
