/*
 * Turns each UI event from the collection detail screen into one call on the view model or on one
 * of the callbacks passed in. Most events only forward their payload to a callback. Pick-up and
 * method selection start work in the view model, and dismissing the transfer tooltip edits the
 * view model's UI state. Events with no branch are ignored.
 */
package app.collection.detail2

import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.collection.detail.reopenCollectionAction
import collection.detail.DetailCollectionStateUiModel
import collection.detail.DetailSurveysUiModel
import collection.detail.OnAlreadyGotParcel
import collection.detail.OnBack
import collection.detail.OnChatSupport
import collection.detail.OnCopyToClipboard
import collection.detail.OnDirections
import collection.detail.OnDismissTransferTooltip
import collection.detail.OnHelp
import collection.detail.OnMethodClick
import collection.detail.OnMethodSelected
import collection.detail.OnParcelTransfer
import collection.detail.OnPickUp
import collection.detail.OnPostpone
import collection.detail.UiEvent
import com.gardato.android.presentation.features.collection.detail.DetailCollectionViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Dispatches the actions of the collection detail screen to the view model or to the screen callbacks.
 */
class DetailActionHandler(
    private val viewModel: DetailCollectionViewModel,
    private val surveys: DetailSurveysUiModel,
    private val onRating: (Int?, Boolean?) -> Unit,
    private val onBack: () -> Unit,
    private val onClose: () -> Unit,
    private val onRetry: () -> Unit,
    private val onOpenItem: (String) -> Unit,
    private val onSupport: () -> Unit,
    private val onSubmit: (String) -> Unit,
    private val onLink: (String) -> Unit,
    private val onPhone: (String) -> Unit,
    private val state: State<DetailCollectionStateUiModel>,
) : (UiEvent) -> Unit {
    /**
     * OnPickUp runs reopenCollectionAction on the IO dispatcher in viewModelScope, so it stops
     * when the view model is cleared.
     */
    override operator fun invoke(action: UiEvent) {
        // Examples: OnPostpone(days, enabled) reaches onRating unchanged, while OnParcelTransfer
        // sends lockerNumber as text. A locker number of 12 becomes "12" and a null one becomes
        // "". OnDismissTransferTooltip uses update, so the copy that sets transferTooltip to null
        // is applied atomically even if other writers change _uiState at the same time.
        // OnMethodClick only records a tracking event with the key detail_method_banner_tapped.
        when (action) {
            is OnPickUp -> viewModel.viewModelScope.launch(
                viewModel.ioDispatcher,
                block = { viewModel.reopenCollectionAction(surveys) },
            )
            is OnPostpone -> onRating(action.days, action.enabled)
            is OnAlreadyGotParcel -> onBack()
            is OnBack -> onRetry()
            is OnCopyToClipboard -> onOpenItem(action.text)
            is OnHelp -> onSupport()
            is OnParcelTransfer -> onSubmit(state.value.lockerNumber?.toString().orEmpty())
            is OnDismissTransferTooltip -> viewModel._uiState.update { it.copy(transferTooltip = null) }
            is OnChatSupport -> onLink(viewModel.chatLink)
            is OnMethodClick -> viewModel.trackEvent("detail_method_banner_tapped", null)
            is OnMethodSelected -> viewModel.startCollection(action.method, surveys)
            is OnDirections -> onPhone(action.address)
            else -> Unit
        }
    }
}
