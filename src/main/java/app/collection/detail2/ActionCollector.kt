/*
 * Routes each value from a flow to a callback or a state, choosing the route from a private kind
 * code that only the two secondary constructors set. Kind 0 reads collection detail results and
 * kind 1 reads open-lock UI events. Both constructors store their differently typed arguments in
 * the same untyped fields, so emit must cast each field back to the type its constructor put
 * there. Some branches launch short jobs in a CoroutineScope, and others write a MutableState or
 * call a callback directly.
 */
package app.collection.detail2

import android.content.Context
import androidx.compose.material.ScaffoldState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.openlock.AutoFixState
import app.openlock.BoxStuckPackageState
import app.openlock.IncidentCreatedState
import app.openlock.IncidentErrorState
import app.openlock.MaxCodesReachedState
import app.openlock.NoConnectionState
import app.openlock.OpenChatState
import app.openlock.OpenConnectionErrorState
import app.openlock.OpenLockEvent
import app.openlock.OpenLockUiEvent
import app.openlock.TutorialBeepsState
import app.openlock.TutorialThreeBeepsState
import collection.detail.CollectionResult
import collection.detail.OnCollectionDismiss
import collection.detail.OnCollectionPostpone
import collection.detail.OnCollectionSuccess
import collection.detail.OnDateSelected
import collection.detail.OnShowMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Collects either the collection detail results (kind 0) or the open-lock events (kind 1)
 * and dispatches each of them to the matching callback or state.
 */
class ActionCollector private constructor(
    private val kind: Int, // 0 = collection detail results, 1 = open-lock events
    private val onSuccess: () -> Unit,
    private val dependency: Any,
    private val context: Context,
    private val scope: Any,
    private val onValue: (Any?) -> Unit,
    private val holder: Any,
    private val onDismiss: () -> Unit,
) : FlowCollector<Any?> {

    /**
     * The open-lock form uses kind 1: snackbarHostState is stored in dependency, state in scope
     * and onHolder in holder, and emit's else branch reads them back under those types.
     */
    constructor(
        onSuccess: () -> Unit,
        snackbarHostState: SnackbarHostState,
        context: Context,
        state: MutableState<Any?>,
        onValue: (Any?) -> Unit,
        onHolder: (Any?) -> Unit,
        onDismiss: () -> Unit,
    ) : this(1, onSuccess, snackbarHostState, context, state, onValue, onHolder, onDismiss)

    /**
     * The collection form uses kind 0: onPostpone is stored in dependency, the CoroutineScope in
     * scope and scaffoldState in holder, which is why the argument order differs from the primary
     * constructor.
     */
    constructor(
        onSuccess: () -> Unit,
        onDismiss: () -> Unit,
        onPostpone: () -> Unit,
        scope: CoroutineScope,
        onValue: (Any?) -> Unit,
        scaffoldState: ScaffoldState,
        context: Context,
    ) : this(0, onSuccess, onPostpone, context, scope, onValue, scaffoldState, onDismiss)

    /**
     * Unchecked casts are needed here because the fields are typed Any and hold different types
     * depending on which constructor set them.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Throws if the flow emits anything that is not a CollectionResult, including
                // null, which ends the collection.
                val result = value as CollectionResult
                when (result) {
                    is OnCollectionSuccess -> onSuccess()
                    is OnCollectionDismiss -> onDismiss()
                    is OnCollectionPostpone -> (dependency as () -> Unit).invoke()
                    is OnDateSelected -> (scope as CoroutineScope).launch(block = InvokeStringAction(onValue, result))
                    // OnShowMessage is an object, so it is matched by equality; the snackbar runs
                    // in a new job so emit returns at once.
                    OnShowMessage -> (scope as CoroutineScope).launch(
                        block = ShowResourceMessage(holder as ScaffoldState, context)
                    )
                    else -> Unit
                }
            }
            else -> {
                // Here kind is 1, and a value that is not an OpenLockUiEvent throws.
                val event = value as OpenLockUiEvent
                when (event) {
                    is OpenLockEvent -> onSuccess()
                    is IncidentErrorState -> {
                        val snackbarHostState = dependency as SnackbarHostState
                        // event.error is used as a string resource id and resolved with the stored
                        // Context.
                        val string = context.getString(event.error)
                        // showSnackbar suspends until the snackbar is dismissed, and because emit
                        // runs inline, later events wait until then.
                        snackbarHostState.showSnackbar(string)
                    }
                    is OpenConnectionErrorState -> (scope as MutableState<Any?>).value = NoConnectionState
                    is MaxCodesReachedState -> (scope as MutableState<Any?>).value = OpenChatState
                    is TutorialBeepsState -> (scope as MutableState<Any?>).value = TutorialThreeBeepsState
                    is AutoFixState -> onValue(event.collection)
                    is BoxStuckPackageState -> (holder as (Any?) -> Unit).invoke(event.bleSupport)
                    is IncidentCreatedState -> onDismiss()
                    else -> Unit
                }
            }
        }
    }
}
