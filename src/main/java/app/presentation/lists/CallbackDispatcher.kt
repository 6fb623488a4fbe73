/*
 * Runs one of many unrelated callbacks, chosen by an integer case index fixed at construction,
 * against two captured values whose types depend on that case. invoke(Any?) is the entry point. It
 * either handles a case inline or delegates: cases 2, 11 and 15 go to disposableEffect, cases 0,
 * 1, 3, 12 and 14 go to the list-building overload, and cases 8 and 17 go to the Boolean overload.
 * Captures and arguments are cast without checks, so a case index paired with captures of the
 * wrong types fails with ClassCastException on the first call. The dispatcher keeps no mutable
 * state of its own; every change lands on the captured objects or on the argument.
 */
package app.presentation.lists

import H.x_2
import a0.Q_2
import a0.S_2
import a0.n0_2
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.changepassword.action.PasswordAction
import app.changepassword.coroutines.ChangePasswordFlowLambda
import app.country.CountrySelectionUiState
import app.country.list.CountryItemKey
import app.country.list.SeparatorLambda
import app.gardato.dialog.LifecycleDisposable
import app.feature.keys.HomeItemKey
import app.feature.state.HomeUiState
import app.history.state.HistoryUiState
import app.incidents.keys.IncidentKey
import app.incidents.state.IncidentsState
import bluetooth.BluetoothStatusProvider
import app.lock.events2.MakeCall
import app.lock.onboarding.OnboardingPipelineCollector
import app.lock.onboarding.action.OnboardingAction
import app.logging.ChannelLogger
import app.logging.LogLevel
import app.password.verifyphone.ObserveVerifyPhoneLambda
import app.callbacks.LifecycleEventHandler
import app.ui.lambdas.HistoryHeader
import app.ui.verification.AccountEvent
import app.ui.verification.CodeUpdated
import app.ui.verification.RequestNewCode
import app.ui.verification.SetupAccountClicked
import app.ui.verification.VerifyPhoneAction
import app.ui.verification.VerifyPhoneScreenAction
import app.ui.verification.VerifyPhoneUiState
import com.gardato.android.presentation.features.incidents.IncidentsViewModel
import com.gardato.android.presentation.features.lock.ble.permission.PermissionViewModel
import com.gardato.android.presentation.features.lock.keypad.onboarding.OnboardingOpenLockViewModel
import com.gardato.android.presentation.features.password.change.ChangePasswordViewModel
import com.gardato.android.presentation.features.password.verifyphone.VerifyPhoneViewModel
import com.gardato.android.presentation.features.returns.lock.confirmopen.ConfirmOpenBoxViewModel
import com.gardato.android.presentation.features.returns.lockers.LockersViewModel
import com.gardato.auth.presentation.common.compose.phone.PhoneInputViewModel
import com.gardato.auth.presentation.features.country.CountrySelectionViewModel
import com.gardato.auth.presentation.features.country.models.CountryUiModel
import environment.EnvironmentsUiState
import environment.list.EnvironmentKey
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassMemberScope
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.AbstractSignatureParts
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeParameterMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeSystemContext
import presentation.home.ui.HomeListContent

/**
 * Callback shared by several screens; [caseIndex] selects which behavior runs
 * with the two captured values.
 */
class CallbackDispatcher(
    @JvmField val caseIndex: Int,
    @JvmField val secondCapture: Any?,
    @JvmField val firstCapture: Any?
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * For cases 2 and 11, builds a LifecycleEventHandler from the captured view model, registers
     * it on the owner's lifecycle and returns a LifecycleDisposable holding that owner and
     * observer. Any other index stores firstCapture into field e of the captured Ra.c_2 and
     * returns it wrapped in e.c_2. The small integers passed to these constructors are forwarded
     * unchanged.
     */
    fun disposableEffect(scope: S_2): Q_2 {
        when (this.caseIndex) {
            2 -> {
                val viewModel = this.firstCapture as IncidentsViewModel
                // The same observer instance that is added to the lifecycle is handed to the
                // returned LifecycleDisposable, so both refer to one registration.
                val observer = LifecycleEventHandler(viewModel, 7)
                val owner = this.secondCapture as LifecycleOwner
                owner.lifecycle.addObserver(observer)
                return LifecycleDisposable(owner, observer, 4)
            }

            11 -> {
                val viewModel = this.firstCapture as CountrySelectionViewModel
                val observer = LifecycleEventHandler(viewModel, 8)
                val owner = this.secondCapture as LifecycleOwner
                owner.lifecycle.addObserver(observer)
                return LifecycleDisposable(owner, observer, 6)
            }

            else -> {
                // Reached only through invoke case 15. The captured state is mutated before it is
                // wrapped, so the wrapper sees the new e value.
                val permissionsState = this.secondCapture as Ra.c_2
                permissionsState.e = this.firstCapture as e.l_2
                return e.c_2(permissionsState, 11)
            }
        }
    }

    /**
     * Casts the argument to the type each case expects and returns Unit unless the case yields a
     * value. Cases 2, 11 and 15 return a disposable, case 18 returns a collection, case 19 returns
     * the result of b, and case 20 returns a list or null.
     */
    override fun invoke(p1: Any?): Any? {
        when (this.caseIndex) {
            // These indices only populate lists, so the overload's result is discarded and Unit is
            // returned.
            0, 1, 3, 12, 14 -> {
                invoke(p1 as x_2)
                return Unit
            }

            2, 11, 15 -> {
                return disposableEffect(p1 as S_2)
            }

            4 -> {
                val provider = this.secondCapture as BluetoothStatusProvider
                // The status is forwarded only when the provider reports permission; otherwise the
                // view model is left untouched and Unit is still returned.
                if (provider.hasPermission()) {
                    (this.firstCapture as PermissionViewModel).onPermissionResult(provider.status())
                }

                return Unit
            }

            5 -> {
                // Only Open and Close are handled; any other OnboardingAction is ignored. Open
                // starts a collector tied to viewModelScope, and Close runs the captured
                // no-argument callback.
                val action = p1 as OnboardingAction
                if (action is OnboardingAction.Open) {
                    val viewModel = this.secondCapture as OnboardingOpenLockViewModel
                    val scope = viewModel.viewModelScope
                    val collector = OnboardingPipelineCollector(viewModel, null)
                    // Uses the same argument pattern as cases 6 and 7: the view model scope, a
                    // source from the view model, null, the handler lambda and 2.
                    sa.o_2.i0(scope, viewModel.eventChannel, null, collector, 2)
                } else if (action is OnboardingAction.Close) {
                    (this.firstCapture as Function0<*>).invoke()
                }

                return Unit
            }

            6 -> {
                val action = p1 as PasswordAction
                // The submitted password is captured into ChangePasswordFlowLambda, so each Submit
                // builds a new lambda bound to that value. Cancel instead runs the captured
                // callback.
                if (action is PasswordAction.Submit) {
                    val viewModel = this.secondCapture as ChangePasswordViewModel
                    val password = action.password
                    val scope = viewModel.viewModelScope
                    val flow = ChangePasswordFlowLambda(viewModel, password, null)
                    sa.o_2.i0(scope, viewModel.useCase, null, flow, 2)
                } else if (action is PasswordAction.Cancel) {
                    (this.firstCapture as Function0<*>).invoke()
                }

                return Unit
            }

            7 -> {
                // RequestNewCode uses secondCapture as a plain callback, while every other handled
                // action uses firstCapture as the VerifyPhoneViewModel. Actions of any other type
                // do nothing.
                val action = p1 as VerifyPhoneScreenAction
                if (action is RequestNewCode) {
                    (this.secondCapture as Function0<*>).invoke()
                } else if (action is CodeUpdated) {
                    val viewModel = this.firstCapture as VerifyPhoneViewModel
                    val code = action.code
                    val state = viewModel.state
                    // The new UI state is a copy of the current value with the typed code, false
                    // and the action's validity flag, and it is handed to j on the state holder.
                    // Because it reads state.value first, fields that the copy leaves alone keep
                    // their current values.
                    state.j(
                        VerifyPhoneUiState.copyWithDefaults(
                            state.value as VerifyPhoneUiState,
                            code,
                            false,
                            action.isValidCode,
                            5
                        )
                    )
                } else if (action is SetupAccountClicked) {
                    val viewModel = this.firstCapture as VerifyPhoneViewModel
                    // The event carries the view model's setupAccountInfo as read at click time.
                    viewModel.sendEvent(AccountEvent(viewModel.setupAccountInfo))
                } else if (action is VerifyPhoneAction) {
                    val viewModel = this.firstCapture as VerifyPhoneViewModel
                    val scope = viewModel.viewModelScope
                    val observer = ObserveVerifyPhoneLambda(viewModel, null)
                    sa.o_2.i0(scope, viewModel.useCase, null, observer, 2)
                }

                return Unit
            }

            8 -> {
                // The Boolean is routed to the overload, where case 8 reports the box
                // confirmation.
                invoke(p1 as Boolean)
                return Unit
            }

            9 -> {
                val phone = p1 as String
                (this.secondCapture as n0_2).setValue(false)
                val viewModel = this.firstCapture as LockersViewModel
                viewModel.logEvent("cc_call_agent_clicked")
                viewModel.handleAction(MakeCall(phone))
                return Unit
            }

            10 -> {
                // The selection reaches PhoneInputViewModel first; only then is the captured flag
                // set to false.
                val country = p1 as CountryUiModel
                (this.secondCapture as PhoneInputViewModel).onCountrySelected(country)
                (this.firstCapture as n0_2).setValue(false)
                return Unit
            }

            13 -> {
                val config = p1 as Fe.g_2
                val level = this.secondCapture as LogLevel
                // Maps the log level by ordinal: 0 gives Warnings, 1 gives Events, 2 gives Data,
                // and any other ordinal throws NoWhenBranchMatchedException. For example, a level
                // with ordinal 1 leaves config.b set to Events.
                val verbosity = when (level.ordinal) {
                    0 -> Fe.f_2.Warnings
                    1 -> Fe.f_2.Events
                    2 -> Fe.f_2.Data
                    else -> throw NoWhenBranchMatchedException()
                }

                // The configuration object passed in is mutated in place, with verbosity in b and
                // the captured ChannelLogger in a. Nothing is returned besides Unit.
                config.b = verbosity
                config.a = this.firstCapture as ChannelLogger
                return Unit
            }

            16 -> {
                // The map is keyed by permission string with nullable Boolean values.
                val permissionsResult = p1 as Map<String, *>
                val permissionsState = this.secondCapture as Ra.c_2
                // Refresh every permission reported in the result, then forward the result.
                for (permission in permissionsResult.keys) {
                    // Searches the state's list a linearly for the first entry whose a equals the
                    // key. If two entries share a name, only the first is refreshed.
                    val permissionState = (permissionsState.a as Iterable<*>).firstOrNull {
                        (it as Ra.f_2).a == permission
                    } as Ra.f_2?
                    if (permissionState != null && permissionsResult[permission] as Boolean? != null) {
                        // Skipped when the permission is unknown to the state or its result is
                        // null. For example, a map of {p to true, q to null} with both known calls
                        // c once, for p only. The whole map is forwarded to the captured callback
                        // afterwards, even if nothing matched.
                        permissionState.c()
                    }
                }

                (this.firstCapture as Function1<Any?, Any?>).invoke(permissionsResult)
                return Unit
            }

            17 -> {
                // Case 17 goes to the Boolean overload's else branch, which calls c on the
                // captured Ra.f_2 before forwarding the value.
                invoke(p1 as Boolean)
                return Unit
            }

            18 -> {
                // If the descriptor's own name equals the requested name, returns j5.b_2.h0
                // applied to the descriptor. Otherwise it merges w's and v's results for that name
                // on the member scope through jf.g_2.r1, with w's result first.
                val accessorName = p1 as Name
                val descriptor = this.secondCapture as SimpleFunctionDescriptor
                val collection: Collection<*>
                if (descriptor.name == accessorName) {
                    collection = j5.b_2.h0(descriptor) as Collection<*>
                } else {
                    val scope = this.firstCapture as LazyJavaClassMemberScope
                    val candidates = LazyJavaClassMemberScope.v(scope, accessorName)
                    collection = jf.g_2.r1(LazyJavaClassMemberScope.w(scope, accessorName), candidates)
                }

                return collection
            }

            19 -> {
                // The argument is asserted non-null with !!, so a null argument throws
                // NullPointerException before b is called. The second argument is the type held in
                // the captured qualifiers.
                return (this.secondCapture as AbstractSignatureParts).b(p1!!, (this.firstCapture as Of.a_2).a)
            }

            20 -> {
                val qualifiers = p1 as Of.a_2
                val parts = this.secondCapture as AbstractSignatureParts
                val checkType = parts.i()
                val type = qualifiers.a
                var list: ArrayList<Any?>? = null
                // Proceeds only when the type is non-null and either i() returned false or C
                // rejects the type. For example, i() true with C true yields null. i() false
                // proceeds whatever C returns, and a null type always yields null.
                if ((!checkType || type == null || !(this.firstCapture as TypeSystemContext).C(type)) && type != null) {
                    val context = this.firstCapture as TypeSystemContext
                    val constructor = context.o(type)
                    // A type without a constructor from o also leaves the result null rather than
                    // an empty list.
                    if (constructor != null) {
                        val parameters = context.V(constructor) as Iterable<*>
                        val arguments = context.O(type) as Iterable<*>
                        val parameterIterator = parameters.iterator()
                        val argumentIterator = arguments.iterator()
                        // The list is presized from the smaller of the two F0 results, because the
                        // loop adds at most one element per parameter–argument pair.
                        list = ArrayList(Math.min(jf.c_2.F0(parameters, 10), jf.c_2.F0(arguments, 10)))
                        // Pair each type parameter with its argument while both remain.
                        while (parameterIterator.hasNext() && argumentIterator.hasNext()) {
                            val next = parameterIterator.next()
                            val argument = argumentIterator.next() as TypeArgumentMarker
                            val parameter = next as TypeParameterMarker
                            val defaultQualifiers = qualifiers.b
                            // When z accepts the argument, the element gets a null type and the
                            // default qualifiers unchanged. Otherwise the argument's type comes
                            // from l0 and its qualifiers are combined through c().b with d of that
                            // type. With 3 parameters and 2 arguments, the list holds 2 elements.
                            val element = if (context.z(argument)) {
                                Of.a_2(null, defaultQualifiers, parameter)
                            } else {
                                val argumentType = context.l0(argument)
                                Of.a_2(argumentType, parts.c().b(defaultQualifiers, parts.d(argumentType)), parameter)
                            }

                            list.add(element)
                        }
                    }
                }

                return list
            }

            // Both indices read the same two captures. Case 21 calls removeCallbacks on field H of
            // the receiver with the captured Runnable, while case 22 passes the target to f.
            21, 22 -> {
                val receiver: Any? = this.secondCapture
                val target: Any? = this.firstCapture
                if (this.caseIndex == 21) {
                    (receiver as sg.d_2).H.removeCallbacks(target as Runnable)
                } else {
                    (receiver as zg.d_2).f(target)
                }

                return Unit
            }

            else -> {
                val cache = this.secondCapture as Lg.i_2
                val editor = this.firstCapture as Y2.d_2
                // h runs while holding the cache's monitor, so it cannot interleave with other
                // blocks synchronized on that same cache object.
                synchronized(cache) {
                    editor.h()
                }
                return Unit
            }
        }
    }

    /**
     * Each case adds content to the scope. Item rows go through m on the scope cast to H.i_2, with
     * the count, a ListItemKey and a ListItemContent built with the same index: 0 for history, 1
     * for home, 2 for incidents, 4 and 5 for countries, 6 for environments. Single entries go
     * through Aa.d_2.s.
     */
    fun invoke(scope: x_2) {
        when (this.caseIndex) {
            0 -> {
                val state = this.secondCapture as HistoryUiState
                // An empty history adds only the header content, with no rows and no load-more
                // entry.
                if (state.items.isEmpty()) {
                    val emptyContent = HistoryHeader(state, 14)
                    i0.d_2.a
                    Aa.d_2.s(scope, i0.c_2(-1003489000, emptyContent, true))
                } else {
                    val onItemClick = this.firstCapture as Function1<*, *>
                    val keySelector = HistoryItemKey.INSTANCE
                    val items = state.items
                    val size = items.size
                    val key = ListItemKey(0, items, keySelector)
                    val content = ListItemContent(0, items, onItemClick)
                    i0.d_2.a
                    val itemContent = i0.c_2(-632812321, content, true)
                    (scope as H.i_2).m(size, key, itemContent)
                    // The load-more entry follows the rows and is added only for a non-empty list
                    // with hasMore set.
                    if (state.hasMore) {
                        val loadMore = androidx.compose.foundation.layout.f_2(6, onItemClick)
                        Aa.d_2.s(scope, i0.c_2(-280944964, loadMore, true))
                    }
                }
            }

            1 -> {
                val state = this.secondCapture as HomeUiState
                // The incidents entry comes first, whenever showIncidents is set.
                if (state.showIncidents) {
                    val incidents = androidx.compose.foundation.layout.f_2(7, this.firstCapture as Function1<*, *>)
                    i0.d_2.a
                    Aa.d_2.s(scope, i0.c_2(676579269, incidents, true))
                }

                // While the NPS entry is pending, it replaces the item rows entirely. For example,
                // showIncidents true, hasNpsShowed false and hasMore true adds incidents, NPS and
                // footer, but no rows.
                if (!state.hasNpsShowed) {
                    val nps = androidx.compose.foundation.layout.f_2(8, this.firstCapture as Function1<*, *>)
                    i0.d_2.a
                    Aa.d_2.s(scope, i0.c_2(1755614318, nps, true))
                } else {
                    val onItemClick = this.firstCapture as Function1<*, *>
                    val keySelector = HomeItemKey.INSTANCE
                    val items = state.items
                    val size = items.size
                    val key = ListItemKey(1, items, keySelector)
                    val content = ListItemContent(1, items, onItemClick)
                    i0.d_2.a
                    val itemContent = i0.c_2(-632812321, content, true)
                    (scope as H.i_2).m(size, key, itemContent)
                }

                // Unlike history and incidents, the home footer depends only on hasMore, so it can
                // appear even when no rows were added.
                if (state.hasMore) {
                    val footer = HomeListContent(state, this.firstCapture as Function1<*, *>, 1)
                    Aa.d_2.s(scope, i0.c_2(1188702285, footer, true))
                }
            }

            3 -> {
                val state = this.secondCapture as IncidentsState
                // Follows the same empty or non-empty split as history, but with index 2 and its
                // own content constants.
                if (state.items.isEmpty()) {
                    val emptyContent = HistoryHeader(state, 15)
                    i0.d_2.a
                    Aa.d_2.s(scope, i0.c_2(1159216757, emptyContent, true))
                } else {
                    val onItemClick = this.firstCapture as Function1<*, *>
                    val keySelector = IncidentKey.INSTANCE
                    val items = state.items
                    val size = items.size
                    val key = ListItemKey(2, items, keySelector)
                    val content = ListItemContent(2, items, onItemClick)
                    i0.d_2.a
                    val itemContent = i0.c_2(-632812321, content, true)
                    (scope as H.i_2).m(size, key, itemContent)
                    if (state.hasMore) {
                        val loadMore = androidx.compose.foundation.layout.f_2(9, onItemClick)
                        Aa.d_2.s(scope, i0.c_2(-2125818543, loadMore, true))
                    }
                }
            }

            12 -> {
                // Featured countries are always passed to m, even when the list is empty and the
                // count is 0.
                val state = this.secondCapture as CountrySelectionUiState
                val featured = state.featuredCountries
                val onCountryClick = this.firstCapture as Function1<*, *>
                val featuredKeySelector = CountryItemKey.FEATURED
                val size = featured.size
                val key = ListItemKey(4, featured, featuredKeySelector)
                val content = ListItemContent(4, featured, onCountryClick)
                i0.d_2.a
                val itemContent = i0.c_2(-632812321, content, true)
                val intervals = scope as H.i_2
                intervals.m(size, key, itemContent)
                val available = state.availableCountries
                // The separator goes between the two groups only when both are non-empty. For
                // example, 2 featured and 0 available countries add no separator.
                if (available.isNotEmpty() && state.featuredCountries.isNotEmpty()) {
                    Aa.d_2.s(scope, SeparatorLambda.INSTANCE)
                }

                val availableKeySelector = CountryItemKey.AVAILABLE
                val availableSize = available.size
                val availableKey = ListItemKey(5, available, availableKeySelector)
                val availableContent = ListItemContent(5, available, onCountryClick)
                // Available countries reuse the shared click callback but get their own key
                // selector and index 5, so their keys are built separately from the featured ones.
                intervals.m(availableSize, availableKey, i0.c_2(-632812321, availableContent, true))
            }

            else -> {
                // Environments form a single list with no empty-state or paging entry.
                val environments = (this.secondCapture as EnvironmentsUiState).environments
                val onEnvironmentClick = this.firstCapture as Function1<*, *>
                val keySelector = EnvironmentKey.INSTANCE
                val size = environments.size
                val key = ListItemKey(6, environments, keySelector)
                val content = ListItemContent(6, environments, onEnvironmentClick)
                i0.d_2.a
                val itemContent = i0.c_2(-632812321, content, true)
                (scope as H.i_2).m(size, key, itemContent)
            }
        }
    }

    /**
     * Case 8 reports a box-open confirmation. Any other index, which is 17 in practice, calls c on
     * the captured Ra.f_2 and then forwards the Boolean to the captured callback.
     */
    fun invoke(positive: Boolean) {
        when (this.caseIndex) {
            8 -> {
                val viewModel = this.secondCapture as ConfirmOpenBoxViewModel
                // The answer is logged under "opened" before the callback runs.
                viewModel.logEvent("rtn_confirm_open_box_btn", Pair("opened", positive))
                val onConfirm = this.firstCapture as Function5<Any?, Any?, Any?, Any?, Any?, Any?>
                // The callback receives boxId, boxCode, lockId, returnId and the answer in this
                // order, all read from the view model at call time.
                onConfirm(viewModel.boxId, viewModel.boxCode, viewModel.lockId, viewModel.returnId, positive)
            }

            else -> {
                (this.secondCapture as Ra.f_2).c()
                (this.firstCapture as Function1<Any?, Any?>).invoke(positive)
            }
        }
    }
}
