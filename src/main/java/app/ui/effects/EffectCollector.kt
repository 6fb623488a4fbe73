/*
 * Turns one-off screen events into UI actions. Each public constructor fixes a branch number and
 * spreads its callbacks, states, snackbar hosts and context over five untyped fields, and emit
 * casts them back by that branch. Branch 0 handles transfer events, 1 ScreenAction values, 2 lock
 * events, 3 signup statuses, 4 recover events, and any other number password events. Flow
 * collection is sequential, so a case that awaits showSnackbar holds back the next event until
 * that snackbar is dismissed.
 */
package app.ui.effects

import android.content.Context
import androidx.compose.material.ScaffoldState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.lock.events2.ControlRequestAction
import app.lock.events2.DismissEvent
import app.lock.events2.LoadLockersEvent
import app.lock.events2.LockEvent
import app.lock.events2.NavigateOpenLock
import app.lock.events2.UnlockDone
import app.login2.RecoverDone
import app.login2.RecoverEvent
import app.login2.RecoverPassword
import app.login2.ShowError
import app.signup.SendStatus
import app.signup.SendStatusKind
import app.signup.ValidatedState
import app.transfer.Finished
import app.transfer.ParcelTransfer
import app.transfer.ShowMessage
import app.transfer.TransferEvent
import com.gardato.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import password.PasswordError
import password.PasswordEvent
import password.Retry
import password.RetryRequested
import password.Submit
import returns.CloseScreen
import returns.Copy
import returns.GoAssignmentBox
import returns.MakeCall
import returns.OpenCancelSurvey
import returns.ScreenAction

/**
 * Handles the one-off events of several screens; [branch] selects which event type is collected.
 */
class EffectCollector private constructor(
    private val branch: Int,
    private val onEvent: Any?,
    private val onDismissRequest: Any?,
    private val scope: Any?,
    private val stateHolder: Any?,
    /** Context, or a MutableState for the screens that show no snackbar. */
    private val context: Any?
) : FlowCollector<Any?> {

    /**
     * Branch 5, reached through the else case: onEvent holds the ScaffoldState, scope the optional
     * snackbar action label and stateHolder the retry callback.
     */
    constructor(
        p: ScaffoldState, context: Context,
        s: String, function: () -> Unit, function1: () -> Unit
    ) : this(5, p, function, s, function1, context)

    /**
     * Branch 3: scope holds the ScaffoldState and stateHolder the callback for PhoneValidating,
     * while onEvent receives validated signup data.
     */
    constructor(
        p: ScaffoldState, context: Context,
        function: (Any?) -> Unit, function1: () -> Unit, function2: () -> Unit
    ) : this(3, function, function1, p, function2, context)

    /**
     * Branch 2: the first MutableState lands in scope and is set on LoadLockersEvent; the last
     * lands in context and is set on UnlockDone.
     */
    constructor(
        n0: MutableState<Boolean>, function: () -> Unit,
        function1: (Any?) -> Unit, function2: (Any?) -> Unit, n01: MutableState<Boolean>
    ) : this(2, function1, function, n0, function2, n01)

    /**
     * Branch 4: scope holds the ScaffoldState and stateHolder the action label that ShowError
     * passes to showSnackbar.
     */
    constructor(
        function: (Any?) -> Unit, function1: () -> Unit, p: ScaffoldState,
        context: Context, s: String
    ) : this(4, function, function1, p, s, context)

    /**
     * Branch 1: scope receives the call target, stateHolder takes an id plus a fixed string, and
     * context is the MutableState that receives the survey url.
     */
    constructor(
        function: (Any?) -> Unit, function1: () -> Unit, function2: (Any?) -> Unit,
        function3: (Any?, Any?) -> Any?, n0: MutableState<Any?>
    ) : this(1, function, function1, function2, function3, n0)

    /**
     * Branch 0: the CoroutineScope goes into scope and the SnackbarHostState into stateHolder, so
     * snackbars can be launched without suspending emit.
     */
    constructor(
        function: (Any?) -> Unit, j: CoroutineScope, function1: () -> Unit,
        u1: SnackbarHostState, context: Context
    ) : this(0, function, function1, j, u1, context)

    override suspend fun emit(value: Any?) {
        // Each branch first casts value to its own event type. A value of another type throws
        // ClassCastException, so the constructor used must match the flow being collected.
        when (branch) {
            0 -> {
                val q = value as TransferEvent
                when (q) {
                    is ParcelTransfer -> {
                        (onEvent as (Any?) -> Unit).invoke(q.deeplink)
                    }
                    ShowMessage -> {
                        val s = scope as CoroutineScope
                        val snackbarHostState = stateHolder as SnackbarHostState
                        val ctx = context as Context
                        // Launched rather than awaited, so emit returns at once and later events
                        // are handled while the snackbar is still showing.
                        s.launch {
                            snackbarHostState.showSnackbar(ctx.getString(com.gardato.android.R.string.error_invalid_parcel_transfer))
                        }
                    }
                    Finished -> {
                        (onDismissRequest as () -> Unit).invoke()
                    }
                }
            }

            1 -> {
                val q = value as ScreenAction
                // GoAssignmentBox calls stateHolder with the id and the fixed string "return".
                // OpenCancelSurvey stores the url in the context MutableState instead of calling
                // anything.
                when (q) {
                    is Copy -> {
                        (onEvent as (Any?) -> Unit).invoke(q.text)
                    }
                    is CloseScreen -> {
                        (onDismissRequest as () -> Unit).invoke()
                    }
                    is MakeCall -> {
                        (scope as (Any?) -> Unit).invoke(q.to)
                    }
                    is GoAssignmentBox -> {
                        (stateHolder as (Any?, Any?) -> Any?).invoke(q.id, "return")
                    }
                    is OpenCancelSurvey -> {
                        (context as MutableState<Any?>).value = q.url
                    }
                }
            }

            2 -> {
                val f = value as LockEvent
                // LoadLockersEvent and UnlockDone only set MutableState flags to true, which
                // repeat events leave unchanged. The other cases call back with the locker or the
                // phone.
                when (f) {
                    is LoadLockersEvent -> {
                        (scope as MutableState<Boolean>).value = true
                    }
                    is DismissEvent -> {
                        (onDismissRequest as () -> Unit).invoke()
                    }
                    is NavigateOpenLock -> {
                        val r = onEvent as (Any?) -> Unit
                        r.invoke(f.locker)
                    }
                    is ControlRequestAction -> {
                        val r = stateHolder as (Any?) -> Unit
                        r.invoke(f.phone)
                    }
                    UnlockDone -> {
                        val bs = context as MutableState<Boolean>
                        bs.value = true
                    }
                }
            }

            3 -> {
                val c = value as SendStatus
                when (c) {
                    // Each snackbar case awaits showSnackbar inside emit, so any following event
                    // waits until the snackbar is dismissed.
                    SendStatusKind.SignupSent -> {
                        (scope as ScaffoldState).snackbarHostState.showSnackbar(
                            (context as Context).getString(R.string.signup_email_success)
                        )
                    }

                    SendStatusKind.SignupSentFailed -> {
                        (scope as ScaffoldState).snackbarHostState.showSnackbar(
                            (context as Context).getString(R.string.signup_success)
                        )
                    }

                    SendStatusKind.SignupError -> {
                        (scope as ScaffoldState).snackbarHostState.showSnackbar(
                            (context as Context).getString(R.string.signup_error)
                        )
                    }

                    is ValidatedState -> {
                        // Validated signup data goes to onEvent, and this case returns without
                        // waiting.
                        val lambdaHost = onEvent as (Any?) -> Unit
                        lambdaHost.invoke(c.signupData)
                    }
                    SendStatusKind.SignatureRequired -> {
                        (scope as ScaffoldState).snackbarHostState.showSnackbar(
                            (context as Context).getString(R.string.signup_signature_required)
                        )
                    }

                    SendStatusKind.SignatureDisabled -> {
                        (onDismissRequest as () -> Unit).invoke()
                    }
                    SendStatusKind.PhoneValidating -> {
                        val lambdaHost = stateHolder as () -> Unit
                        lambdaHost.invoke()
                    }
                }
            }

            4 -> {
                val invoke = value as RecoverEvent
                // ShowError resolves messageRes through the context and uses stateHolder as the
                // action label, which may be null.
                when (invoke) {
                    is RecoverPassword -> {
                        val r = onEvent as (Any?) -> Unit
                        r.invoke(invoke.phone)
                    }
                    is RecoverDone -> {
                        (onDismissRequest as () -> Unit).invoke()
                    }
                    is ShowError -> {
                        (scope as ScaffoldState).snackbarHostState.showSnackbar(
                            (context as Context).getString(invoke.messageRes),
                            stateHolder as String?
                        )
                    }
                }
            }

            else -> {
                // Same shape as branch 4 with the fields shifted: onEvent holds the ScaffoldState
                // and scope the label. Retry and RetryRequested both call stateHolder.
                val invoke = value as PasswordEvent
                when (invoke) {
                    is PasswordError -> {
                        (onEvent as ScaffoldState).snackbarHostState.showSnackbar(
                            (context as Context).getString(invoke.messageRes),
                            scope as String?
                        )
                    }
                    is Submit -> {
                        (onDismissRequest as () -> Unit).invoke()
                    }
                    is Retry -> {
                        (stateHolder as () -> Unit).invoke()
                    }
                    is RetryRequested -> {
                        (stateHolder as () -> Unit).invoke()
                    }
                }
            }
        }
    }
}
