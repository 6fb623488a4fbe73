/*
 * Verifies a code the user read from a lock (a control letter or a QR value) through
 * IdentifyLockUseCase, and opens an incident through CreateIncidentUseCase when the user cannot
 * read the lock. Both operations run in viewModelScope on the injected dispatcher. Each call is
 * wrapped by resultFlow, and collectResult splits it into success, failure and loading callbacks.
 * Verification results go to errorMessages and incident results go to loadingEvents.
 * failedAttempts is the only state shared across identifyLock calls.
 */
package com.gardato.android.presentation.features.lock.identification

import androidx.compose.ui.platform.y_2
import androidx.lifecycle.viewModelScope

import com.gardato.android.R
import com.gardato.android.domain.features.lockers.models.LockControlMethodDomainModel
import com.gardato.android.presentation.features.collections.models.CollectionUiModel
import com.gardato.common.domain.exceptions.NetworkException
import com.google.firebase.analytics.FirebaseAnalytics

import events.ActionFlow
import events.CrashReporter
import events.ErrorMessage
import events.ResultFlow
import events.emitError
import events.emitValue

import flows.collectResult
import flows.resultFlow

import identifylock.IdentifyLockUseCase

import incident.CreateIncidentUseCase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

import params.ParamsBuilder

import problem.LockProblemType

import tracking.collectionParams

import viewmodel.BaseViewModel

class LockIdentificationFragmentViewModel(
    private val useCase: IdentifyLockUseCase,
    private val incidentUseCase: CreateIncidentUseCase,
    private val dispatcher: CoroutineDispatcher,
    private val analytics: FirebaseAnalytics,
    crashReporter: CrashReporter,
) : BaseViewModel() {

    /**
     * Counts failed verifications for the ViewModel's whole lifetime; nothing here resets it, so a
     * success does not clear earlier failures.
     */
    private var failedAttempts = 0

    private val _errorMessage = ResultFlow<String>(crashReporter)
    /**
     * The same instance as _errorMessage; on success it carries the verified controlInfo string,
     * not an error.
     */
    val errorMessages: ResultFlow<String> = _errorMessage
    val loadingFlow = ActionFlow(crashReporter)
    val loadingEvents: ActionFlow = loadingFlow

    /**
     * The problem type follows the method: QR_CODE gives UNREADABLE_QR_CODE, and any method other
     * than the two listed gives UNCLASSIFIED.
     */
    fun createLockIdentificationIncident(collectionId: Long, method: LockControlMethodDomainModel) {
        val problemType = when (method) {
            LockControlMethodDomainModel.CONTROL_LETTER -> LockProblemType.UNREADABLE_CONTROL_LETTER
            LockControlMethodDomainModel.QR_CODE -> LockProblemType.UNREADABLE_QR_CODE
            else -> LockProblemType.UNCLASSIFIED
        }

        // Runs asynchronously, so the analytics call below happens before the incident request
        // finishes, whatever its outcome.
        viewModelScope.launch(dispatcher) {
            val result = resultFlow {
                incidentUseCase.execute(CreateIncidentUseCase.Params(collectionId, problemType, null, null))
            }
            collectResult(result, {
                // Success sends a bare action on loadingFlow with no payload.
                ActionFlow.emit(loadingFlow)
            }, { throwable ->
                val errorType = (throwable as? NetworkException)?.errorType
                // Only the error type with ordinal 40 gets its own message
                val errorMsgResId = if (errorType?.ordinal == 40)
                    R.string.cannot_contact_team_contact_via_email
                else
                    R.string.error_happened

                // The throwable is passed along with collectionId and the problem type name as
                // context.
                emitError(
                    loadingFlow,
                    ErrorMessage.create(messageResId = errorMsgResId),
                    y_2.X(throwable, "collectionId" to collectionId, "incidentReason" to problemType.name),
                )
            }, { isLoading ->
                ActionFlow.setLoading(loadingFlow, isLoading)
            })
        }

        // Every method other than CONTROL_LETTER, including those mapped to UNCLASSIFIED, gets the
        // QR event name.
        analytics.a(
            null,
            if (method == LockControlMethodDomainModel.CONTROL_LETTER) "identification_cl_problem_open_chat"
            else "identification_qr_problem_open_chat",
        )
    }

    fun identifyLock(collection: CollectionUiModel, controlMethod: LockControlMethodDomainModel, controlInfo: String) {
        when (controlMethod) {
            LockControlMethodDomainModel.CONTROL_LETTER -> {
                // Both branches build the same collection parameters and differ only in event
                // name; other methods log nothing but are still verified below.
                val params = collectionParams(collection, null)
                val builder = ParamsBuilder()
                params.invoke(builder)
                analytics.a(builder.bundle, "collection_start_control_letter")
            }
            LockControlMethodDomainModel.QR_CODE -> {
                val params = collectionParams(collection, null)
                val builder = ParamsBuilder()
                params.invoke(builder)
                analytics.a(builder.bundle, "collection_start_qr")
            }
            else -> Unit
        }

        viewModelScope.launch(dispatcher) {
            val result = resultFlow {
                useCase.execute(IdentifyLockUseCase.Params(collection.lockId, controlMethod, controlInfo))
            }
            collectResult(result, {
                // Success emits the submitted controlInfo itself.
                emitValue(_errorMessage, controlInfo)
            }, { e ->
                val attempts = ++failedAttempts
                // Only CONTROL_LETTER gets the retry message; every other method gets the chat
                // message.
                val errorMsgResId =
                    if (controlMethod == LockControlMethodDomainModel.CONTROL_LETTER)
                        R.string.not_correct_intro_first_number_letter
                    else
                        R.string.to_solve_problems_we_init_chat
                emitError(
                    _errorMessage,
                    ErrorMessage.create(LockIdentificationError(attempts >= 2), errorMsgResId),
                    y_2.X(
                        e,
                        "lockId" to collection.lockId,
                        "controlMethod" to controlMethod,
                        "controlInfo" to controlInfo,
                    ),
                )
            }, { isLoading ->
                ResultFlow.setLoading(_errorMessage, isLoading)
            })
        }
    }

    /**
     * Travels inside ErrorMessage so the screen can tell whether a chat option should be offered.
     */
    data class LockIdentificationError(val shouldAllowChat: Boolean)
}
