package com.gardato.android.presentation.features.returns.detail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.core.os.bundleOf
import app.base.SplashViewState
import app.collections.PreferenceWriter
import app.returns.detail.ReturnToLockersAction
import app.returns.detail.copyStateLambda
import app.survey.ReturnIdParams
import app.survey.ReturnIdRequest
import app.survey.ReturnIdSaver
import app.survey.SurveyUrlBuilder
import com.gardato.android.domain.features.returns.models.ReturnClaimExpiredDomainException
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import presentation.tutorial.FirstTimeTutorialHandler
import returns.Claiming
import returns.Content
import returns.ContentState
import returns.Loading
import returns.ReturnDetail
import returns.toDetailUiModel

class DetailViewModel(
    savedStateHandle: SavedStateHandle,
    private val detailRepository: FirstTimeTutorialHandler,
    private val contactUseCase: ReturnIdSaver,
    private val historyUseCase: ReturnIdSaver,
    private val boxSource: PreferenceWriter,
    private val lockSource: SurveyUrlBuilder,
    private val analytics: FirebaseAnalytics,
    private val scope: CoroutineDispatcher
) : SplashViewState() {

    /**
     * A missing "id" throws during construction.
     */
    private val id = requireNotNull(savedStateHandle
        .get<String>("id"))

    /**
     * Optional, and passed on as null when absent.
     */
    private val verb = savedStateHandle.get<String>("verb")

    // We use a StateFlow to model the UI state.

    private val mutableState = MutableStateFlow<ContentState>(Loading)
    val state = mutableState.asStateFlow()

    // We use a Channel to expose one-shot events to the UI. This
    // allows us to send events from anywhere in the view model and let the UI
    // observe and handle those events.

    private val eventChannel = Channel<Any>(Channel.BUFFERED)

    val events = eventChannel.receiveAsFlow()

    /**
     * Null until loadDetail delivers a detail. Events tracked before that log null box_code and
     * lock_id.
     */
    private var expedition: ReturnDetail? = null

    /**
     * Values may be null. bundleOf stores null entries as they are.
     */
    private fun trackEvent(event: String, vararg extraData: kotlin.Pair<String, Any?>) {
        val metaData: MutableList<kotlin.Pair<String, Any?>> = mutableListOf(
            Pair("expedition_id", id),
            Pair("expedition_type", "return"),
            Pair("box_code", expedition?.box?.code),
            Pair("lock_id", expedition?.box?.lock?.id),
        )

        metaData.addAll(extraData)
        analytics.logEvent(
            event,
            bundleOf(*metaData.toTypedArray()),
        )
    }

    /**
     * Each call launches a new coroutine and returns its Job. Earlier loads are not cancelled.
     * The return is claimed first (again, when the user holds it already); an expired one shows
     * its claim's expiry instead of the detail, and any other failure goes to the events.
     */
    fun loadDetail() = viewModelScope.launch(scope) {
        mutableState.value = Loading
        try {
            contactUseCase.dispatch(ReturnIdParams(id))
            val detail = historyUseCase.dispatch(ReturnIdRequest(id)) as ReturnDetail
            // Kept so later analytics events can include box and lock identifiers.
            expedition = detail
            mutableState.value = Content(detail.toDetailUiModel(), showCustomerCare = false, showExplanationInfo = false)
        } catch (e: ReturnClaimExpiredDomainException) {
            mutableState.value = Claiming(false, e.expired)
        } catch (e: Exception) {
            eventChannel.send(e)
        }
    }

    /** Takes the return to the choice of a box in its locker. */
    fun dropOff() = viewModelScope.launch {
        eventChannel.send(ReturnToLockersAction(id, "RETURN"))
    }

    fun toggleContact(showBottomSheet: Boolean) {
        // Only opening the sheet is tracked, not closing it.
        if (showBottomSheet) {
            trackEvent("rtn_det_contact_cc_clicked")
        }
        // States other than Content pass through unchanged, so toggling while Loading has no
        // effect.
        mutableState.update {
            if (it is Content) {
                copyStateLambda(showBottomSheet, it)
            } else it
        }
    }

    fun toggleHowTo(showBottomSheet: Boolean) {
        if (showBottomSheet) {
            // Falls back to "" when the state is not Content or any link in the chain is null.
            val status = (mutableState.value as? Content)?.data?.status?.name ?: ""
            trackEvent("rtn_det_how_to_clicked", "status" to status)
        }
        mutableState.update {
            // Claiming is rebuilt with its expirationDateTime kept. All other non-Content states
            // are left as they are.
            when (it) {
                is Content -> it.copy(showExplanationInfo = showBottomSheet)
                is Claiming -> Claiming(showBottomSheet, it.expirationDateTime)
                else -> it
            }
        }
    }
}
