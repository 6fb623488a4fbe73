/*
 * Turns one `Function1` into several callbacks, with `kind` choosing the branch and how the four
 * untyped slots `first` to `fourth` are cast. Kinds 0 and 1 go through `handle`, which either
 * attaches a collection session or starts a pending navigation. Kinds 2 to 7 react to a permission
 * result, to completion, empty-box, incident and auto-fix actions, or to a boolean, by calling
 * captured functions, tracking analytics or launching view-model coroutines. Every other kind runs
 * a class lookup through a type refiner. A slot whose value does not match its kind's cast fails
 * with a `ClassCastException` when the callback is invoked.
 */
package app.ui.actions

import analytics.AnalyticsProperties
import android.content.Context
import androidx.lifecycle.viewModelScope
import autofixmodels.AutoFixOption
import I7.AutoFixCollector
import callbacks.ActionCallback
import com.gardato.android.presentation.features.collection.complete.EvsaDexViewModel
import com.gardato.android.presentation.features.collection.complete.models.EvsaDexType
import com.gardato.android.presentation.features.collection.emptybox.EmptyBoxInfoViewModel
import com.gardato.android.presentation.features.incidents.IncidentsViewModel
import com.gardato.android.presentation.features.returns.lock.autofix.AutoFixViewModel
import common.CoroutineLauncher
import common.MapFactory
import completion.CollectionMessage
import completion.CompleteCollectionAction
import completion.CompleteCollectionActionBase
import effects.Callback
import effects.CallbackScope
import presentation.emptybox.CloseReceivedPackageAction
import presentation.emptybox.EmptyBoxAction
import presentation.emptybox.NonReceivedPackageAction
import presentation.emptybox.ReceivedPackageAction
import emptyboxtasks.NonReceivedPackageTask
import extensions.findActivity
import hoststate.MessageHostState
import incidents.CloseScreen
import incidents.IncidentAction
import incidents.LoadIncidents
import incidents.OpenLink
import incidents.ReloadIncidents
import incidents.SupportRoute
import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.classId
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner
import mappers.collectionContent
import messaging.ShowMessageTask
import app.ui.callbacks.NavigationCallback
import app.ui.callbacks.NavigationRequest
import app.ui.callbacks.NavigationResult
import permissions.PermissionHelper
import repository.CollectionRepository
import routing.NavDestination
import routing.NavOptions
import routing.NavigationJob
import routing.Navigator
import scopes.LaunchScope
import tracking.CollectionOutcome
import tracking.CollectionReason

/**
 * Shared one-argument callback; [kind] selects which behaviour runs and how the captured values are read.
 */
@Suppress("UNCHECKED_CAST")
class ActionHandler(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Called from `invoke` only for kinds 0 and 1. Kind 0 replaces the session on the collector in
     * `first` with one built from the other three slots, then wraps that collector in an
     * `ActionCallback` with argument 3. Every other kind treats `first` as a `NavigationRequest`.
     */
    fun handle(scope: CallbackScope): Callback {
        return when (kind) {
            0 -> {
                val collector = first as LoggingCollector
                collector.session = CollectionSession(
                    second as Tracker,
                    third as CollectionRepository,
                    fourth as UserInfoSource,
                )
                ActionCallback(collector, 3)
            }
            else -> {
                val req = first as NavigationRequest
                // A request that is not pending navigates nowhere, but a fresh `NavigationResult`
                // is still returned.
                if (req.isPending) {
                    val navigator = second as Navigator
                    val destination = third as NavDestination
                    val options = fourth as NavOptions
                    // The callback receives this ref before the job exists; the ref is only filled
                    // in after `navigate` returns, so code reading it earlier finds it empty.
                    val jobRef = Ref.ObjectRef<NavigationJob>()

                    val callback = NavigationCallback(req.key, req.tag, jobRef)
                    val engine = navigator.engine
                    engine.navigate(destination, options, callback, req.args)

                    val job = NavigationJob(navigator, engine)
                    // The same job is stored as the navigator's active job, in the callback's ref
                    // and on the request, tying all three to this one navigation.
                    navigator.active.set(job)
                    jobRef.element = job
                    req.job = job
                }
                NavigationResult()
            }
        }
    }

    /**
     * The casts in each branch decide what the slots must hold: functions, view models, a
     * `Context` or other values, depending on `kind`.
     */
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> handle(value as CallbackScope)
            1 -> handle(value as CallbackScope)
            2 -> {
                // Permission request result: all granted, permanently denied, or denied with rationale available
                val result = value as Map<String, Boolean>
                val context = fourth as Context
                // A permission counts here when it is not granted and no rationale should be
                // shown. For example, `{CAMERA=false}` with no rationale leaves one entry, so the
                // permanently-denied path is taken.
                val deniedWithoutRationale = result.filter { entry ->
                    !PermissionHelper.shouldShowRationale(context.findActivity(), entry.key) && !entry.value
                }

                val isPermanentlyDenied = deniedWithoutRationale.isNotEmpty()

                // `all` is true on an empty map, so an empty result runs `first`. Full grant is
                // checked before permanent denial, so `second` runs only when something is denied.
                val allGranted = result.all { it.value }

                when {
                    allGranted -> (first as Function0<*>).invoke()
                    isPermanentlyDenied -> (second as Function0<*>).invoke()
                    else -> (third as Function0<*>).invoke()
                }
                Unit
            }
            3 -> {
                val action = value as CompleteCollectionActionBase
                // Actions are compared by equality; an action matching none of the four cases does
                // nothing and still returns `Unit`.
                if (action == CompleteCollectionAction.Dismiss) {
                    (first as Function0<*>).invoke()
                } else if (action == CompleteCollectionAction.Confirm) {
                    val model = second as EvsaDexViewModel
                    val context = third as Context
                    // The message string depends on the model type; any other type throws
                    // `NoWhenBranchMatchedException` before analytics are tracked or anything is
                    // launched.
                    val message = when (model.type) {
                        EvsaDexType.AlreadyCollected -> context.getString(2132018089)
                        EvsaDexType.RejectPackage -> context.getString(2132018090)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val outcome = when (model.type) {
                        is EvsaDexType.AlreadyCollected -> CollectionOutcome.USER_ALREADY_HAVE_PACKAGE
                        is EvsaDexType.RejectPackage -> CollectionOutcome.USER_REFUSED_COLLECT_PACKAGE
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val collection = model.collection
                    // The lowercased enum name becomes the `method` property, e.g.
                    // `USER_REFUSED_COLLECT_PACKAGE` gives `"user_refused_collect_package"`.
                    val method = outcome.name.lowercase()
                    val builder = collectionContent(collection, MapFactory.of(Pair("method", method)))
                    val properties = AnalyticsProperties()
                    // The builder from `collectionContent` fills `properties`, whose bundle is
                    // then sent with the success event.
                    builder.invoke(properties)
                    model.analytics.track("collection_finish_success", properties.bundle)
                    // Tracking runs before this launch, so the success event is recorded even if
                    // the loader later fails.
                    CoroutineLauncher.launch(
                        model.viewModelScope,
                        model.dispatcher,
                        null,
                        EvsaDexLoader(model, message, null),
                        2,
                    )
                } else if (action == CompleteCollectionAction.OpenSurvey) {
                    val model = second as EvsaDexViewModel
                    val event = when (model.type) {
                        is EvsaDexType.AlreadyCollected -> "survey_user_already_have_package"
                        is EvsaDexType.RejectPackage -> "survey_user_refused_collect_package"
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // No extra map is passed here, unlike the confirm path, so the survey event
                    // carries no `method` property.
                    val builder = collectionContent(model.collection, null)
                    val properties = AnalyticsProperties()
                    builder.invoke(properties)
                    model.analytics.track(event, properties.bundle)
                    val message = when (model.type) {
                        is EvsaDexType.AlreadyCollected -> CollectionMessage(2132017501)
                        is EvsaDexType.RejectPackage -> CollectionMessage(2132017799)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // The survey message is posted to the model only after its event has been
                    // tracked.
                    model.messages.post(message)
                } else if (action == CompleteCollectionAction.Back) {
                    (fourth as Function0<*>).invoke()
                }
                Unit
            }
            4 -> {
                val action = value as EmptyBoxAction
                // Each handled branch first reports its `CollectionReason` through `first`, then
                // does its own follow-up; any other action does nothing.
                if (action is ReceivedPackageAction) {
                    (first as Function1<Any?, *>).invoke(CollectionReason.RECEIVED_PACKAGE)
                    (second as Function0<*>).invoke()
                } else if (action is NonReceivedPackageAction) {
                    (first as Function1<Any?, *>).invoke(CollectionReason.NON_RECEIVED_PACKAGE)
                    // Unlike the other two branches, this follow-up is a `NonReceivedPackageTask`
                    // launched in the view model's scope rather than a captured callback.
                    val model = third as EmptyBoxInfoViewModel
                    CoroutineLauncher.launch(
                        model.viewModelScope,
                        model.dispatcher,
                        null,
                        NonReceivedPackageTask(model, null),
                        2,
                    )
                } else if (action is CloseReceivedPackageAction) {
                    (first as Function1<Any?, *>).invoke(CollectionReason.ONCLOSE_RECEIVED_PACKAGE)
                    (fourth as Function0<*>).invoke()
                }
                Unit
            }
            5 -> {
                val action = value as IncidentAction
                // `LoadIncidents` and `ReloadIncidents` differ only in the flag passed to
                // `loadIncidents`; `SupportRoute` hands the view model's `supportInfo` to
                // `fourth`.
                if (action is OpenLink) {
                    (first as Function1<Any?, *>).invoke(action.url)
                } else if (action is CloseScreen) {
                    (second as Function0<*>).invoke()
                } else if (action is LoadIncidents) {
                    (third as IncidentsViewModel).loadIncidents(false)
                } else if (action is ReloadIncidents) {
                    (third as IncidentsViewModel).loadIncidents(true)
                } else if (action is SupportRoute) {
                    (fourth as Function1<Any?, *>).invoke((third as IncidentsViewModel).supportInfo)
                }
                Unit
            }
            6 -> {
                val option = value as AutoFixOption
                val model = first as AutoFixViewModel
                // Options are matched by their declaration order
                val outcome = when (option.ordinal) {
                    0 -> CollectionOutcome.OPEN_CODE_FAILED
                    1 -> CollectionOutcome.OPEN_DOOR_AGAIN
                    2 -> CollectionOutcome.CANCEL_DELIVERY
                    3 -> CollectionOutcome.OTHER_INCIDENT
                    else -> throw NoWhenBranchMatchedException()
                }
                model.trackEvent("rtn_autofix_option", Pair("method", outcome.name.lowercase()))
                // Ordinals 0 and 1 run the same `second` callback; they differ only in the
                // `method` value tracked above.
                when (option.ordinal) {
                    0 -> (second as Function0<*>).invoke()
                    1 -> (second as Function0<*>).invoke()
                    2 -> {
                        val cancelDelivery = third as Function4<Any?, Any?, Any?, Any?, *>
                        val doorId = model.doorId
                        val code = model.code
                        cancelDelivery.invoke(model.returnId, model.lockerId, doorId, code)
                    }
                    3 -> {
                        // The string is read from the `Context` before launch, and the
                        // `AutoFixCollector` coroutine receives it already resolved.
                        val message = (fourth as Context).getString(2132018094)
                        CoroutineLauncher.launch(
                            model.viewModelScope,
                            model.dispatcher,
                            null,
                            AutoFixCollector(model, message, null),
                            2,
                        )
                    }
                }
                Unit
            }
            7 -> {
                // `true` runs `first` directly; `false` launches a `ShowMessageTask` in the
                // `LaunchScope` from `second`, showing the `fourth` string through the `third`
                // host state.
                if (value as Boolean) {
                    (first as Function0<*>).invoke()
                } else {
                    CoroutineLauncher.launch(
                        second as LaunchScope,
                        null,
                        null,
                        ShowMessageTask(third as MessageHostState, fourth as String, null),
                        3,
                    )
                }
                Unit
            }
            else -> {
                // Any kind not matched above ends here. A null descriptor or `classId` skips the
                // lookup, the lookup result is discarded, and `null` is always returned.
                val refiner = value as KotlinTypeRefiner
                val descriptor = first as ClassDescriptor?
                descriptor?.classId?.let { refiner.findClassAcrossModuleDependencies(it) }
                null
            }
        }
    }
}
