/*
 * Adapts one FlowCollector to many unrelated flows: the kind chosen at construction selects a
 * branch of emit, and receiver and argument are cast to whatever that branch needs, so a wrong
 * pairing throws ClassCastException at the first emission, not at construction. Kinds 1 and 2 go
 * through handleEvent, and kinds 7, 11, 12 and 13 go through runAction, which switches on the same
 * kind again and ignores the emitted value. Several kinds forward or wrap the value into a
 * downstream FlowCollector held as receiver, and any unlisted kind awaits the suspending argument
 * on each value, discards its result, then forwards the original value.
 */
package R

import action.CollectionEvent
import android.content.Context
import android.net.Uri
import androidx.lifecycle.viewModelScope
import androidx.window.layout.FoldingFeature
import androidx.window.layout.WindowLayoutInfo
import androidx.work.impl.model.WorkSpec
import app.compose.lambdas2.EventHolder
import com.gardato.android.presentation.features.collection.complete.EvsaDexViewModel
import com.gardato.android.presentation.features.collection.complete.models.EvsaDexType
import com.gardato.android.presentation.features.home.HomeViewModel
import com.gardato.android.presentation.features.home.models.CollectionUiModel
import com.gardato.android.presentation.features.nps.NpsViewModel
import com.gardato.android.presentation.features.returns.lock.keypad.SyriLioViewModel
import com.gardato.android.presentation.features.sign.checkphone.CheckPhoneViewModel
import app.navigation.events.CompletionState
import app.navigation.events.OnRefresh
import app.navigation.events.OnSearch
import app.navigation.events.OnSignIn
import country.CountryItem
import ble.peripheral.Characteristic
import ble.peripheral.CharacteristicContainer
import device.CharacteristicUpdate
import feedback.CanvasState
import feedback.EditorViewModel
import feedback.EventChannel
import feedback.Layout2
import feedback.LayoutStrategyFactory
import feedback.ViewModelHolder
import geometry.Position
import belnolin.CancelEvent
import belnolin.CommitEvent
import belnolin.DragEvent
import belnolin.FlowEvent
import belnolin.ReleaseEvent
import app.ui.login.ActionEvent
import app.ui.login.DismissEvent
import app.ui.login.ItemActionEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import link.LinkKeyHolder
import link.StoredLink
import app.country.CountryActionFlow
import app.country.ResourceEmpty
import message.MessageHostState
import node.invalidateNode
import outcome.CollectionDismissEvent
import outcome.Event
import outcome.UrlMessage
import app.notifications.ResultSuccess
import runtime.BooleanState
import storage.Settings
import survey.NpsAction
import app.nps3.NpsOption
import util.isSpecified
import app.work.constraints.WorkResult
import app.work.constraints.WorkSpecDispatcher

/**
 * Flow collector whose behaviour is chosen by [kind]; [receiver] and [argument]
 * are the two values captured for that kind.
 */
class AccountActionCollector(
    private val kind: Int,
    private val receiver: Any,
    private val argument: Any,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Positions travel as packed values; both the holder's current position and the
                // new one must be specified before their x coordinates are compared.
                val offset = (value as Position).packedValue
                val holder = receiver as EventHolder

                // Only animate when the position changes along this axis; otherwise jump straight to it.
                if (
                    isSpecified(holder.current().packedValue) &&
                    isSpecified(offset) &&
                    Position.x(holder.current().packedValue) !=
                    Position.x(offset)
                ) {
                    (argument as CoroutineScope).launch {
                        // With current x 10 and new x 20 the offset is emitted from a coroutine in
                        // the captured scope, so emit returns before it finishes; with equal x, or
                        // either value unspecified, the position is set synchronously below.
                        holder.emitOffset(offset)
                    }
                } else {
                    // Direct assignment also covers the first value, when the holder's current
                    // position may still be unspecified.
                    holder.set(Position(offset))
                }
            }

            1 -> handleEvent(event = value as FlowEvent)

            2 -> handleEvent(event = value as FlowEvent)

            3 -> {
                // Only the first FoldingFeature counts; a layout without a fold emits nothing, so
                // downstream sees no value rather than null.
                val layout = (value as WindowLayoutInfo).displayFeatures.firstOrNull { it is FoldingFeature } as FoldingFeature?
                if (layout != null) {
                    (receiver as FlowCollector<Any?>).emit(layout)
                }
            }

            // The WorkSpec captured at construction is paired with every result this flow
            // produces.
            4 -> (receiver as WorkSpecDispatcher).dispatch((argument as WorkSpec), value as WorkResult)

            5 -> {
                // OnRefresh and OnSignIn share the argument callback, OnSearch uses the receiver
                // callback, and any other CompletionState is ignored.
                when (value as CompletionState) {
                    is OnSearch -> (receiver as () -> Unit).invoke()
                    is OnRefresh -> (argument as () -> Unit).invoke()
                    is OnSignIn -> (argument as () -> Unit).invoke()
                    else -> {}
                }
            }

            // Only ResultSuccess shows the captured text, with duration 1; every other value is
            // dropped.
            6 ->
                when (value) {
                    is ResultSuccess -> (receiver as MessageHostState).showMessage(argument as String, duration = 1)
                }

            // The emitted value is not used; runAction builds the URL message from the view
            // model's current collection.
            7 -> runAction()

            8 ->
                when (value as Event) {
                    // Close runs the receiver callback while Open only sets the captured
                    // BooleanState to true; any other event is ignored.
                    CollectionDismissEvent.Close -> (receiver as () -> Unit).invoke()

                    CollectionDismissEvent.Open -> (argument as BooleanState).setValue(true)

                    else -> {}
                }

            9 -> {
                // trackNavigation is called statically with the view model passed explicitly,
                // alongside the captured UI model.
                HomeViewModel.trackNavigation(
                    receiver as HomeViewModel,
                    value as CollectionEvent,
                    argument as CollectionUiModel,
                )
            }

            // The value is ignored: refresh() is called first and only after it returns is Unit
            // emitted downstream.
            10 -> {
                (argument as HomeViewModel).refresher.refresh()
                (receiver as FlowCollector<Unit>).emit(Unit)
            }

            // Kinds 11, 12 and 13 also ignore the value; 13 falls to runAction's else branch,
            // which sets the captured country.
            11 -> runAction()

            12 -> runAction()

            13 -> runAction()

            14 ->
                when (value as CountryActionFlow) {
                    // The message text is read from the captured Context by resource id, and only
                    // when the action is ResourceEmpty.
                    ResourceEmpty ->
                        (receiver as MessageHostState).showMessage(
                            (argument as Context).getString(2132018006),
                        )

                    else -> {}
                }

            // Item events pass the item and its index to the two-argument receiver callback;
            // dismissal runs the argument callback.
            15 ->
                when (val event = value as ActionEvent) {
                    is ItemActionEvent -> (receiver as (Any?, Int) -> Unit).invoke(event.item, event.index)
                    is DismissEvent -> (argument as () -> Unit).invoke()
                    else -> {}
                }

            // The setting is cast to String?, so a null setting gives a StoredLink wrapping null,
            // while a non-string value throws.
            16 ->
                (receiver as FlowCollector<Any?>).emit(
                    StoredLink((value as Settings).get(LinkKeyHolder.key) as String?),
                )

            17 -> {
                val characteristic = argument as Characteristic
                val container = value as CharacteristicContainer
                // The container is assumed to be a CharacteristicUpdate; any other container type
                // throws here.
                val current = (container as CharacteristicUpdate).characteristic
                // && binds tighter than ||, so a null characteristic always passes; otherwise both
                // service id and id must match the captured one, e.g. same service but a different
                // id is dropped. Passing values are forwarded unchanged.
                if (current == null || current.serviceId() == characteristic.serviceId() && current.id() == characteristic.id()) {
                    (receiver as FlowCollector<Any?>).emit(value)
                }
            }

            else -> {
                (argument as suspend (Any?) -> Any?)(value)
                (receiver as FlowCollector<Any?>).emit(value)
            }
        }
    }

    /**
     * Switches on kind again; reached from emit for kinds 7, 11, 12 and 13, but a direct call with
     * any other kind takes the else branch and casts receiver to CheckPhoneViewModel.
     */
    fun runAction() {
        when (kind) {
            7 -> {
                val model = receiver as EvsaDexViewModel
                // Appends id_transaction and box_number to the captured base URL after any
                // existing parameters; for collection id 42 in locker 7 the query gains
                // id_transaction=42&box_number=7.
                val url = Uri.parse(argument as String).buildUpon()
                    .appendQueryParameter(
                        "id_transaction",
                        model.getCollection().id.toString(),
                    ).appendQueryParameter(
                        "box_number",
                        model.getCollection().lockerNumber.toString(),
                    )
                    .build()
                    .toString()
                // The view model's type decides the message resource while the URL stays the same;
                // the result is published through uiState.
                val message = when (model.getType()) {
                    is EvsaDexType.AlreadyCollected -> UrlMessage(2132017501, url)
                    is EvsaDexType.RejectPackage -> UrlMessage(2132017799, url)
                }
                model.uiState.setValue(message)
            }

            11 -> {
                // Any receiver string other than exactly "invite" selects NpsOption. update
                // reapplies the copy until the state flow accepts it, and copy keeps every other
                // field.
                if ((receiver as String) == "invite") {
                    (argument as NpsViewModel).state.update {
                        it.copy(
                            action = NpsAction,
                        )
                    }
                } else {
                    (argument as NpsViewModel).state.update {
                        it.copy(
                            action = NpsOption,
                        )
                    }
                }
            }

            12 -> {
                val model = receiver as SyriLioViewModel
                // Launched in the view model's scope with its locker as context, so runAction
                // returns before lockCode runs and the work is cancelled with that scope.
                model.viewModelScope.launch(model.locker) {
                    model.lockCode(argument as String)
                }
            }

            else ->
                (receiver as CheckPhoneViewModel).state.update { it.copy(country = (argument as CountryItem)) }
        }
    }

    /**
     * Kind 1 treats receiver as a canvas holder; every other kind, including 2, treats it as an
     * editor holder.
     */
    fun handleEvent(event: FlowEvent) {
        when (kind) {
            1 -> {
                when (event) {
                    is DragEvent -> {
                        val it = receiver as ViewModelHolder
                        val state = it as CanvasState
                        // The strategy is created from layoutType only on the first drag and
                        // cached on the state, so later drags reuse it while layoutStrategy stays
                        // set.
                        val strategy =
                            state.layoutStrategy ?: LayoutStrategyFactory.create(state.layoutType).also {
                                state.layoutStrategy = it
                            }
                        (
                            strategy.createLayout(state)
                                .apply {
                                    // Each drag builds a fresh layout, updates it with the event
                                    // and the state's current anchor, timestamp, index, size,
                                    // density and mode, then stores it in layoutState.
                                    update(
                                        event,
                                        state.anchor,
                                        state.timestamp,
                                        state.index,
                                        (state.size.value).size,
                                        (state.metrics.value).density,
                                        state.mode,
                                    )
                                }
                        ).also {
                            state.layoutState.setValue(it)
                        }
                    }

                    is CancelEvent -> {
                        // Cancel and release both dispose whatever layout is current; a null
                        // layoutState is skipped.
                        val it = (receiver as ViewModelHolder)
                        (canvas(it).layoutState.value as Layout2?)?.dispose()
                    }

                    is ReleaseEvent -> {
                        val it = (receiver as ViewModelHolder)
                        (canvas(it).layoutState.value as Layout2?)?.dispose()
                    }

                    else -> {
                        val it = (receiver as ViewModelHolder)
                        // Other canvas events go to the holder's channel together with the
                        // captured scope.
                        it.channelHolder.send(
                            event,
                            argument as CoroutineScope,
                        )
                    }
                }
            }

            else -> {
                when (event) {
                    is CommitEvent -> {
                        val editorHolder = receiver as EditorViewModel
                        // Before the editor is ready, commits are queued with trySend, which does
                        // not suspend and whose result is ignored.
                        if (editorHolder.isReady) {
                            editorHolder.commit(event)
                        } else {
                            editorHolder.pending.trySend(event)
                        }
                    }

                    else -> {
                        val it = (receiver as EditorViewModel)
                        // The channel is created on first use and the node is invalidated before it is stored.
                        val channel = it.channelHolder ?: EventChannel(it.channelConfig, it.channelOptions).also { created ->
                            invalidateNode(it)
                            it.channelHolder = created
                        }
                        // Later events reuse the stored channel, so config and options are read
                        // only when it is first created.
                        channel.send(
                            event,
                            argument as CoroutineScope,
                        )
                    }
                }
            }
        }
    }

    /**
     * Cast helper used by cancel and release; throws if the holder is not a CanvasState.
     */
    private fun canvas(it: ViewModelHolder) = it as CanvasState
}
