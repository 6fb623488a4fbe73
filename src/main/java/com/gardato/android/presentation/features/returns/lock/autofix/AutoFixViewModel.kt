package com.gardato.android.presentation.features.returns.lock.autofix

import app.autofix.AutoFixAction
import app.autofix.AutoFixSubmitParams
import app.autofix.EventValue
import app.measurement.AppLogger
import app.survey.SurveyLinkRequest
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import metrics.trace.D_2
import app.survey.SurveyRequestBuilder
import app.base.SplashViewState
import tracking.CollectionOutcome

class AutoFixViewModel(
    private val repository: SurveyRequestBuilder,
    private val analytics: FirebaseAnalytics,
    private val returnsRepository: D_2,
    savedStateHandle: SavedStateHandle
) : SplashViewState() {

    private val returnId: String = requireNotNull(savedStateHandle["return_id"])
    private val boxId: String = requireNotNull(savedStateHandle["box_id"])
    private val boxCode: String = requireNotNull(savedStateHandle["box_code"])
    private val lockId: String = requireNotNull(savedStateHandle["lock_id"])

    private val events = Channel<AutoFixSubmitParams>(Channel.BUFFERED)
    val eventFlow = events.receiveAsFlow()

    fun logEvent(eventName: String, vararg params: Pair<String, Any>) {
        val allParams = mutableListOf<Pair<String, Any?>>(
            "expedition_id" to returnId,
            "expedition_type" to "return",
            "box_code" to boxCode,
            "lock_id" to lockId
        )
        allParams.addAll(params)
        analytics.logEvent(eventName, bundleOf(*allParams.toTypedArray()))
    }

    fun handleAction(params: AutoFixSubmitParams) {
        viewModelScope.launch {
            events.send(params)
        }
    }

    /** The answer picked, told to analytics by its name; the screen goes on with it. */
    fun onOption(outcome: CollectionOutcome) {
        logEvent("rtn_autofix_option", "method" to outcome.name.lowercase())
    }

    /** Closed without an answer: the screen goes back. */
    fun close() {
        logEvent("rtn_user_closing_clicked", "screen" to "autofix")
        handleAction(AutoFixAction)
    }

    /**
     * Another incident: the survey [urlSurvey] with this return and its user, handed to the screen
     * to open. A user that can't be read is logged, and the answer can be picked again.
     */
    fun reportOtherIncident(urlSurvey: String) {
        viewModelScope.launch(returnsRepository) {
            try {
                handleAction(EventValue(repository(SurveyLinkRequest(urlSurvey, returnId))))
            } catch (e: Exception) {
                AppLogger.logError(e)
            }
        }
    }
}
