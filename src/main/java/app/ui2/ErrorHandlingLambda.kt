/*
 * Runs the error reaction of a view model for a failed flow, and can also run a stored block on a
 * receiver, with the integer kind choosing which one runs. The three-argument invoke is the entry
 * point. Kind 0 builds a fresh instance that runs the stored block, while every other kind goes
 * through the typed invoke. The typed invoke makes a fresh instance holding the prototype's values
 * and then calls invokeSuspend once with a successful Unit result. invokeSuspend branches on kind
 * again: kinds 0, 6 and 7 may suspend and later resume through label, and every other kind
 * finishes in one step. The meaning of captured and data depends on the kind, and the file-level
 * suppressions allow the unchecked casts and access to members that would otherwise not be visible
 * here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import authlogin.UpdateLoginStateLambda
import authloginstate.LoginErrorState
import blepermission.Denied
import changepassword.SendEventLambda
import changepasswordui.PasswordMessage
import checkphone.CheckPhoneError
import collectiondetail.CollectionErrorMessage
import collectionreview.ReviewEvent
import collectiontransfer.NavigateBack
import com.gardato.android.domain.features.returns.models.ReturnClaimExpiredDomainException
import com.gardato.android.presentation.features.account.settings.NotificationsViewModel
import com.gardato.android.presentation.features.account.user.UserInfoViewModel
import com.gardato.android.presentation.features.collection.detail.DetailCollectionViewModel
import com.gardato.android.presentation.features.collection.review.ReviewCollectionViewModel
import com.gardato.android.presentation.features.collection.transfer.TransferCollectionViewModel
import com.gardato.android.presentation.features.home.HomeViewModel
import com.gardato.android.presentation.features.home.models.CollectionUiModel
import com.gardato.android.presentation.features.lock.ble.open.OpenViewModel
import com.gardato.android.presentation.features.lock.ble.permission.PermissionViewModel
import com.gardato.android.presentation.features.nps.NpsViewModel
import com.gardato.android.presentation.features.password.change.ChangePasswordViewModel
import com.gardato.android.presentation.features.password.checkphone.CheckPhoneViewModel
import com.gardato.android.presentation.features.password.verifyphone.VerifyPhoneViewModel
import com.gardato.android.presentation.features.returns.detail.DetailViewModel
import com.gardato.android.presentation.features.returns.lock.keypad.SyriLioViewModel
import com.gardato.android.presentation.features.sign.login.LoginViewModel
import com.gardato.auth.presentation.common.compose.phone.PhoneInputViewModel
import com.gardato.auth.presentation.features.country.CountrySelectionViewModel
import com.gardato.auth.presentation.features.login.LoginViewModel as AuthLoginViewModel
import com.gardato.common.domain.exceptions.NetworkException
import countryselection.UpdateCountriesLambda
import countrystate.Empty
import errors.CbCode
import home.Refresh
import keypad.ConfirmCodeLambda
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import lock.LockType
import logging.Logger
import loginevents.ShowError
import nps.NpsError
import returns.Claiming
import returns.DetailOpenEvent
import userinfo.UserInfoError
import verifyphone.Default
import verifyphone.ErrorWrongPhone

/**
 * Flow error handlers of several view models, selected by [kind].
 * Kind 0 runs the captured block on the receiver held in [data].
 */
class ErrorHandlingLambda : SuspendLambda, Function3<Any?, Any?, Any?, Any?> {
    /**
     * Resumption state. It is 0 before the first run and set to 1 just before a call that may
     * suspend. Resumable kinds throw IllegalStateException for any other value, and one-step kinds
     * throw for any value other than 0.
     */
    var label: Int = 0
    /**
     * Fixed at construction and passed on explicitly to each per-call instance. The typed invoke
     * maps any kind outside 1 to 18 to 19.
     */
    val kind: Int
    /**
     * Holds a view model for most kinds, a two-argument block for kind 0, a String for kinds 3 and
     * 15, and a CollectionUiModel for kind 7. data is null after the first constructor until
     * invoke stores the caught throwable there.
     */
    val captured: Any?
    var data: Any? = null

    /**
     * Used for kinds whose only captured value is the view model. The 3 passed to super is the
     * arity of the Function3 entry point.
     */
    constructor(viewModel: ViewModel, completion: Continuation<Any?>?, kind: Int) : super(3, completion) {
        this.kind = kind
        this.captured = viewModel
    }

    /**
     * Used where two values must be carried: for kind 0, a ReceiverHolder and a block, and for
     * kinds 3, 7 and 15, the view model in data and a String or CollectionUiModel in captured.
     */
    constructor(
        data: Any?,
        captured: Any?,
        completion: Continuation<Any?>?,
        kind: Int
    ) : super(3, completion) {
        this.kind = kind
        this.data = data
        this.captured = captured
    }

    /**
     * Each call builds a new instance, so the label and throwable of one failure never share state
     * with another call. The collector is not read in any branch. The result is Unit, or
     * COROUTINE_SUSPENDED when kind 6 suspends while dispatching.
     */
    fun invoke(collector: FlowCollector<*>, throwable: Throwable, completion: Continuation<Any?>): Any? {
        val target = captured
        return when (kind) {
            1 -> {
                val lambda = ErrorHandlingLambda(target as NotificationsViewModel, completion, 1)
                lambda.data = throwable
                lambda.invokeSuspend(Result.success(Unit))
            }
            2 -> {
                val lambda = ErrorHandlingLambda(target as UserInfoViewModel, completion, 2)
                lambda.data = throwable
                lambda.invokeSuspend(Result.success(Unit))
            }
            // The throwable is dropped here. Both the view model and the message string come from
            // the prototype, so every failure shows the same message.
            3 -> ErrorHandlingLambda(data as DetailCollectionViewModel, target as String, completion, 3)
                .invokeSuspend(Result.success(Unit))
            4 -> {
                val lambda = ErrorHandlingLambda(target as ReviewCollectionViewModel, completion, 4)
                lambda.data = throwable
                lambda.invokeSuspend(Result.success(Unit))
            }
            5 -> {
                val lambda = ErrorHandlingLambda(target as TransferCollectionViewModel, completion, 5)
                lambda.data = throwable
                lambda.invokeSuspend(Result.success(Unit))
            }
            6 -> {
                val lambda = ErrorHandlingLambda(target as HomeViewModel, completion, 6)
                lambda.data = throwable
                lambda.invokeSuspend(Result.success(Unit))
            }
            // The throwable is ignored, and the home view model and collection are copied from the
            // prototype into the new instance.
            7 -> ErrorHandlingLambda(data as HomeViewModel, target as CollectionUiModel, completion, 7)
                .invokeSuspend(Result.success(Unit))
            8 -> {
                val lambda = ErrorHandlingLambda(target as OpenViewModel, completion, 8)
                lambda.data = throwable
                lambda.invokeSuspend(Result.success(Unit))
            }
            9 -> {
                val lambda = ErrorHandlingLambda(target as PermissionViewModel, completion, 9)
                lambda.data = throwable
                lambda.invokeSuspend(Result.success(Unit))
            }
            10 -> {
                val lambda = ErrorHandlingLambda(target as NpsViewModel, completion, 10)
                lambda.data = throwable
                lambda.invokeSuspend(Result.success(Unit))
            }
            11 -> {
                val lambda = ErrorHandlingLambda(target as ChangePasswordViewModel, completion, 11)
                lambda.data = throwable
                lambda.invokeSuspend(Result.success(Unit))
            }
            12 -> {
                val lambda = ErrorHandlingLambda(target as CheckPhoneViewModel, completion, 12)
                lambda.data = throwable
                lambda.invokeSuspend(Result.success(Unit))
            }
            13 -> {
                val lambda = ErrorHandlingLambda(target as VerifyPhoneViewModel, completion, 13)
                lambda.data = throwable
                lambda.invokeSuspend(Result.success(Unit))
            }
            14 -> {
                val lambda = ErrorHandlingLambda(target as DetailViewModel, completion, 14)
                lambda.data = throwable
                lambda.invokeSuspend(Result.success(Unit))
            }
            // The throwable is ignored, and the view model and code string come from the
            // prototype's data and captured.
            15 -> ErrorHandlingLambda(data as SyriLioViewModel, target as String, completion, 15)
                .invokeSuspend(Result.success(Unit))
            16 -> {
                val lambda = ErrorHandlingLambda(target as LoginViewModel, completion, 16)
                lambda.data = throwable
                lambda.invokeSuspend(Result.success(Unit))
            }
            17 -> {
                val lambda = ErrorHandlingLambda(target as PhoneInputViewModel, completion, 17)
                lambda.data = throwable
                lambda.invokeSuspend(Result.success(Unit))
            }
            18 -> {
                val lambda = ErrorHandlingLambda(target as CountrySelectionViewModel, completion, 18)
                lambda.data = throwable
                lambda.invokeSuspend(Result.success(Unit))
            }
            else -> {
                // Any kind without its own branch, for example 25, becomes 19, which also falls
                // into the else branch of invokeSuspend.
                val lambda = ErrorHandlingLambda(target as AuthLoginViewModel, completion, 19)
                lambda.data = throwable
                lambda.invokeSuspend(Result.success(Unit))
            }
        }
    }

    /**
     * For kind 0 only p3, the continuation, is used, and p1 and p2 are ignored. Other kinds
     * require p1 to be a FlowCollector and p2 a Throwable, otherwise the casts throw
     * ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (kind) {
            0 -> ErrorHandlingLambda(
                data as ReceiverHolder,
                captured as Function2<*, *, *>,
                p3 as Continuation<Any?>,
                0
            ).invokeSuspend(Result.success(Unit))
            else -> invoke(p1 as FlowCollector<*>, p2 as Throwable, p3 as Continuation<Any?>)
        }
    }

    /**
     * result is Result.success(Unit) on the first call. On resumption it carries the outcome of
     * the suspended call, and getOrThrow rethrows that call's failure.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (kind) {
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val receiver = (data as ReceiverHolder).receiver
                        val block = captured as Function2<Any?, Any?, Any?>
                        // label is set before the call, so a block that suspends and later resumes
                        // this instance lands in branch 1 instead of running the block again.
                        label = 1
                        if (block.invoke(receiver, this) === suspended) {
                            // Returning the marker tells the caller this coroutine is paused; the
                            // result arrives later through a new invokeSuspend call.
                            return suspended
                        }
                    }
                    // Resumption after the block: its failure is rethrown, otherwise the branch
                    // completes with Unit.
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            1 -> {
                // This kind never suspends, so only the first entry with label 0 is valid.
                if (label != 0) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.getOrThrow()
                // Kind 1 only forwards the throwable to the view model's reportError, with no
                // user-visible event.
                val throwable = data as Throwable
                (captured as NotificationsViewModel).reportError(throwable)
                Unit
            }
            2 -> {
                if (label != 0) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.getOrThrow()
                val throwable = data as Throwable
                val model = captured as UserInfoViewModel
                // The user-facing error event goes out before the crash report.
                model.emitEvent(UserInfoError)
                model.crashReporter.reportError(throwable)
                Unit
            }
            3 -> {
                if (label != 0) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.getOrThrow()
                val state = (data as DetailCollectionViewModel).uiState
                val value = state.value
                val message = captured as String
                // Replaces the whole state value with a copy in which only errorMessage changes,
                // so all other fields keep their current values.
                state.value = value.copy(errorMessage = CollectionErrorMessage(message))
                Unit
            }
            4 -> {
                if (label != 0) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.getOrThrow()
                val throwable = data as Throwable
                val model = captured as ReviewCollectionViewModel
                // Kind 4 first clears the checked flag, then sends Idle on the events channel,
                // then reports the throwable.
                model.setChecked(false)
                model.events.send(ReviewEvent.Idle)
                model.crashReporter.reportError(throwable)
                Unit
            }
            5 -> {
                if (label != 0) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.getOrThrow()
                val throwable = data as Throwable
                val model = captured as TransferCollectionViewModel
                // A throwable that is not a NetworkException yields nulls, which become empty
                // strings. For example, a NetworkException with statusCode 500 and a null
                // apiMessage is tracked as status "500" and reason "".
                val exception = throwable as? NetworkException
                val status = exception?.statusCode
                val reason = exception?.apiMessage
                model.trackEvent(
                    "transfer_creation_error",
                    mapOf(
                        "status" to (status?.toString() ?: ""),
                        "reason" to (reason ?: "")
                    )
                )
                Logger.logError()
                // Navigation back happens only after the tracking event and log line are done.
                model.launchAction(NavigateBack)
                Unit
            }
            6 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Kind 6 logs a warning and then asks the home view model to refresh, so a
                        // failed flow triggers a reload instead of an error message.
                        Logger.logWarning()
                        val model = captured as HomeViewModel
                        val event = Refresh
                        label = 1
                        // The bound dispatch reference is called as a two-argument function with
                        // this instance as the continuation, which lets the dispatch suspend and
                        // resume into branch 1.
                        val dispatch = model::dispatch as Function2<Any?, Any?, Any?>
                        if (dispatch.invoke(event, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            7 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val model = data as HomeViewModel
                        // Kind 7 retries opening with the KEYPAD lock type for the captured
                        // collection, using the same label protocol as kind 6.
                        val lockType = LockType.KEYPAD
                        val collection = captured as CollectionUiModel
                        label = 1
                        // openLock is called as a three-argument function whose last argument is
                        // this instance as continuation.
                        val openLock = model::openLock as Function3<Any?, Any?, Any?, Any?>
                        if (openLock.invoke(lockType, collection, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            8 -> {
                if (label != 0) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.getOrThrow()
                val throwable = data as Throwable
                Logger.logError()
                val model = captured as OpenViewModel
                // Only the class's simple name is sent. For example, a NetworkException gives the
                // map with "option" set to "NetworkException", and an anonymous class gives an
                // empty string.
                val simpleName = throwable.javaClass.simpleName
                model.onTypeformSent(mapOf("option" to simpleName))
                Unit
            }
            9 -> {
                if (label != 0) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.getOrThrow()
                (data as Throwable).printStackTrace()
                (captured as PermissionViewModel).sendEvent(Denied)
                Unit
            }
            10 -> {
                if (label != 0) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.getOrThrow()
                val throwable = data as Throwable
                val model = captured as NpsViewModel
                // Reporting comes before the NpsError event, so the report happens even if event
                // handling throws.
                model.crashReporter.reportError(throwable)
                model.onEvent(NpsError)
                Unit
            }
            11 -> {
                if (label != 0) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.getOrThrow()
                val throwable = data as Throwable
                val model = captured as ChangePasswordViewModel
                model.crashReporter.reportError(throwable)
                val error = throwable as? NetworkException
                val cbCode = error?.cbCode
                // Only USER_INVALID_PASSWORD selects the first string resource. Any other code, a
                // null code, or a throwable that is not a NetworkException selects the second.
                val messageRes = when (cbCode) {
                    CbCode.USER_INVALID_PASSWORD -> 2132018117
                    else -> 2132017432
                }
                val message = PasswordMessage(messageRes)
                val scope = model.viewModelScope
                val block = SendEventLambda(model, message, null)
                // The message is sent in a new coroutine on the view model's scope and dispatcher,
                // so this handler returns without waiting for delivery.
                scope.launch(model.dispatcher, block = block as suspend CoroutineScope.() -> Unit)
                Unit
            }
            12 -> {
                if (label != 0) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.getOrThrow()
                val throwable = data as Throwable
                // Kind 12 sets the CheckPhoneError account state and then reports; every failure
                // type is treated the same.
                throwable.printStackTrace()
                val model = captured as CheckPhoneViewModel
                model.setupAccountInfo(CheckPhoneError)
                model.crashReporter.reportError(throwable)
                Unit
            }
            13 -> {
                if (label != 0) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.getOrThrow()
                val throwable = data as Throwable
                val error = throwable as? NetworkException
                // Only NICK_NOT_FOUND on a NetworkException gives ErrorWrongPhone. Every other
                // case, including other exception types, resets the state to Default.
                val state = when (error?.cbCode) {
                    CbCode.NICK_NOT_FOUND -> ErrorWrongPhone
                    else -> Default
                }
                val model = captured as VerifyPhoneViewModel
                model.verifyPhone(state)
                model.crashReporter.reportError(throwable)
                Unit
            }
            14 -> {
                if (label != 0) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.getOrThrow()
                val throwable = data as Throwable
                // An expired claim is the only failure that keeps the screen in Claiming, with the
                // flag false and the expiry time from the exception. Every other throwable moves
                // the state to DetailOpenEvent.
                if (throwable is ReturnClaimExpiredDomainException) {
                    val state = (captured as DetailViewModel).uiState
                    val time = throwable.expiredAt
                    state.value = Claiming(false, time)
                } else {
                    (captured as DetailViewModel).uiState.value = DetailOpenEvent
                }
                Unit
            }
            15 -> {
                if (label != 0) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.getOrThrow()
                (data as SyriLioViewModel).trackEvent("exp_confirmation_error")
                // Kind 15 takes the view model from data and the code from captured, tracks the
                // confirmation error, then launches the code confirmation again with the same code
                // string.
                val model = data as SyriLioViewModel
                val code = captured as String
                val scope = model.viewModelScope
                val block = ConfirmCodeLambda(model, code, null)
                scope.launch(model.dispatcher, block = block as suspend CoroutineScope.() -> Unit)
                Unit
            }
            16 -> {
                if (label != 0) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.getOrThrow()
                val throwable = data as Throwable
                val model = captured as LoginViewModel
                // Loading is turned off before the message is chosen, so the spinner stops even
                // when reporting throws.
                model.setLoading(false)
                val error = throwable as? NetworkException
                val cbCode = error?.cbCode
                // INVALID_CREDENTIALS and NICK_NOT_FOUND share one message and TOO_MANY_ATTEMPTS
                // has its own. Only the remaining cases, including non-network failures, are sent
                // to the crash reporter and get the third message.
                val messageRes = when (cbCode) {
                    CbCode.INVALID_CREDENTIALS, CbCode.NICK_NOT_FOUND -> 2132018007
                    CbCode.TOO_MANY_ATTEMPTS -> 2132018010
                    else -> {
                        model.crashReporter.reportError(throwable)
                        2132018009
                    }
                }
                // A null cbCode, as with a throwable that is not a NetworkException, passes null
                // as the status.
                model.updateStatus(cbCode?.code)
                model.events.send(ShowError(messageRes))
                Unit
            }
            17 -> {
                if (label != 0) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.getOrThrow()
                val throwable = data as Throwable
                (captured as PhoneInputViewModel).crashReporter.reportError(throwable)
                Unit
            }
            18 -> {
                if (label != 0) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.getOrThrow()
                val throwable = data as Throwable
                val model = captured as CountrySelectionViewModel
                // The Empty country state is applied in a launched coroutine, while the crash
                // report is made at once. launch returns immediately, so the report may run before
                // the state changes.
                val state = Empty
                val scope = model.viewModelScope
                val block = UpdateCountriesLambda(model, state, null)
                scope.launch(model.dispatcher, block = block as suspend CoroutineScope.() -> Unit)
                model.crashReporter.reportError(throwable)
                Unit
            }
            else -> {
                if (label != 0) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.getOrThrow()
                val throwable = data as Throwable
                val error = throwable as? NetworkException
                val cbCode = error?.cbCode
                // Kind 19 uses the same code-to-message mapping as kind 16, but both the code and
                // the message go into a LoginErrorState instead of a one-off event.
                val messageRes = when (cbCode) {
                    CbCode.INVALID_CREDENTIALS, CbCode.NICK_NOT_FOUND -> 2132018007
                    CbCode.TOO_MANY_ATTEMPTS -> 2132018010
                    else -> {
                        (captured as AuthLoginViewModel).crashReporter.reportError(throwable)
                        2132018009
                    }
                }
                val model = captured as AuthLoginViewModel
                val state = LoginErrorState(cbCode, messageRes)
                val scope = model.viewModelScope
                val block = UpdateLoginStateLambda(model, state, null)
                // The login state update runs in a coroutine on the view model's scope and
                // dispatcher, and this handler completes without waiting for it.
                scope.launch(model.dispatcher, block = block as suspend CoroutineScope.() -> Unit)
                Unit
            }
        }
    }
}
