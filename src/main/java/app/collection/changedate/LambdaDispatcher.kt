/*
 * Routes one-argument calls to whichever body `kind` selects, casting the captured `target` and
 * the argument to the types that body expects. Some kinds hand off to the overloads
 * `invoke(String)`, `invoke(Boolean)`, `onDateSelected` and `addLifecycleObserver`, which switch
 * on `kind` again. The kinds cover several areas: date picking, NPS and login view-model updates,
 * analytics properties, toString helpers and Kotlin reflection descriptor factories. A mismatched
 * `kind` and `target` fails with a ClassCastException at the cast.
 */
package app.collection.changedate

import android.content.Context
import android.widget.CalendarView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavArgumentBuilder
import app.collection.state.CollectionChangeDateState
import app.lifecycle.observers.LifecycleObserverAdapter
import app.lifecycle.observers.LifecycleOwnerHolder
import app.measurement.AnalyticsProperties
import app.navigation.actions.ActivityResultEvent
import app.notifier.ResultNotifier
import app.nps3.InviteDismissed
import app.nps3.NpsAbortAction
import app.nps3.NpsAction
import app.nps3.NpsCloseEvent
import app.nps3.NpsStartAction
import app.nps3.NpsToggleAction
import app.nps3.SendSurvey
import app.screens.ScreenBuilder
import app.screens.util.ScreenBuilders
import app.stuck.CollectionUiModelNavType
import transfer.ui.TransferRegretReason
import app.ui.login.LoginAction
import app.ui.login.LoginSubmitAction
import app.ui.login.PasswordUpdated
import app.ui.login.PhoneUpdated
import app.update.prompt.UpdatePromptAction
import app.update2.InAppUpdateObserver
import app.update2.InAppUpdatesDelegate
import app.userinfo.UpdateStatus
import com.gardato.android.presentation.features.collection.changedate.CollectionChangeDateFragment
import com.gardato.android.presentation.features.collection.changedate.CollectionChangeDateViewModel
import com.gardato.android.presentation.features.collection.review.ReviewCollectionViewModel
import com.gardato.android.presentation.features.home.models.CollectionUiModel
import com.gardato.android.presentation.features.nps.NpsViewModel
import com.gardato.android.presentation.features.sign.checkphone.CheckPhoneViewModel
import com.gardato.android.presentation.features.sign.password.PasswordViewModel
import com.gardato.android.presentation.features.transfer.ReceiveTransferViewModel
import com.gardato.auth.presentation.common.compose.phone.PhoneInputFragment
import com.gardato.auth.presentation.features.country.models.CountryUiModel
import com.gardato.auth.presentation.features.login.LoginViewModel
import com.gardato.auth.presentation.features.sms.SmsVerificationCodeViewModel
import com.onesignal.OneSignal
import java.lang.reflect.Method
import java.util.Calendar
import java.util.Date
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.NotFoundClasses
import kotlin.reflect.jvm.internal.impl.descriptors.impl.EmptyPackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ModuleDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaClass
import kotlin.reflect.jvm.internal.impl.load.java.NullabilityAnnotationStatesImpl
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationMapper
import kotlin.reflect.jvm.internal.impl.load.java.lazy.ContextKt
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaAnnotations
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaTypeParameterResolver
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.ClassDeclaredMemberIndex
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassMemberScope
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaTypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotation
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClassifierType
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaMethod
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaTypeParameter
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaValueParameter
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.FqNamesUtilKt
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// Each kind selects which lambda body runs for the captured target.
class LambdaDispatcher(
    val target: Any?,
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * Reached only from kinds 14 and 16, so the else branch serves kind 16.
     */
    fun addLifecycleObserver(owner: LifecycleOwner) {
        when (kind) {
            // For kind 14 a new adapter wraps the holder on each call, so calling it twice with
            // the same owner registers two observers.
            14 -> owner.lifecycle.addObserver(LifecycleObserverAdapter(target as LifecycleOwnerHolder, 0))
            else -> owner.lifecycle.addObserver((target as InAppUpdatesDelegate).fragmentObserver)
        }
    }

    /**
     * Reached from kinds 0 and 1; the else branch serves kind 1.
     */
    fun onDateSelected(date: Date) {
        when (kind) {
            0 -> {
                // The callback is nullable and may be absent, but the fragment is dismissed either
                // way.
                val f = target as CollectionChangeDateFragment
                f.onDateSelected?.invoke(date)
                f.dismiss()
            }
            else -> {
                val vm = target as CollectionChangeDateViewModel
                val now = Calendar.getInstance().timeInMillis
                // Integer division truncates toward zero, so a date 36 hours ahead gives 1 and one
                // 72 hours ahead gives 3, measured from the current instant rather than from
                // midnight.
                val diff = (date.time - now) / (24 * 60 * 60 * 1000)
                // All three fields are derived from the same `diff`, so the state written here
                // stays consistent with the selected date.
                vm.dateState.value = vm.dateState.value.copy(
                    selectedDate = date,
                    daysRemaining = diff.toInt(),
                    isValid = diff <= vm.dateState.value.maxDays,
                )
            }
        }
    }
    /**
     * Returns Unit for side-effect kinds, a built object for factory kinds, and a String, Boolean
     * or nullable value for the helper kinds. Any kind not listed, including negative ones, falls
     * into the final branch.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0, 1 -> {
            onDateSelected(p1 as Date)
            Unit
        }
        2 -> {
            val state = target as CollectionChangeDateState
            // The picker can only select dates within the state's bounds, because `minDate` and
            // `maxDate` are set from it in milliseconds.
            CalendarView(p1 as Context).apply {
                minDate = state.minDate.time
                maxDate = state.maxDate.time
            }
        }
        3 -> {
            val rating = (p1 as Number).toInt()
            val vm = (target as ReviewCollectionViewModel)
            // Any failure of the rating send, including one rethrown by `getOrThrow`, is caught
            // and dropped, so callers get Unit whatever the outcome.
            vm.viewModelScope.launch(vm.dispatcher) {
                try {
                    vm.reviewRepo.sendRating(
                        rating,
                    ).getOrThrow()
                } catch (_: Exception) { }
            }
            Unit
        }
        4 -> {
            val builder = p1 as NavArgumentBuilder
            // The default may be null because the target is cast as nullable `CollectionUiModel?`.
            builder.type = CollectionUiModelNavType(true)
            builder.defaultValue = target as CollectionUiModel?
            Unit
        }
        5 -> {
            val action = p1 as NpsAction
            when {
                action is NpsStartAction -> (target as NpsViewModel).submit(NpsCloseEvent)
                action is SendSurvey -> {
                    val view = target as NpsViewModel
                    // Missing keys become null. A non-numeric score becomes null through
                    // `toIntOrNull`. `option` falls back to `option2` when `option` is absent, so
                    // a map holding only `option2`="b" stores "b".
                    val attrs = action.options
                    val surveyAction = attrs["action"]
                    val score = attrs["score"]?.toIntOrNull()
                    val option = attrs["option"] ?: attrs["option2"]

                    // The UI state is updated synchronously before the repository collection
                    // starts, so the screen reflects the chosen score at once.
                    view._state.update {
                        it.copy(selectedScore = score, option = option, option1 = attrs["option1"])
                    }

                    view.viewModelScope.launch(view.dispatcher) {
                        try {
                            // Each emitted state overwrites `npsState`; the toggle branch later
                            // reads `initializationAt` from it.
                            view.npsRepository.observeNpsState(action = surveyAction).collect { state ->
                                view.npsState = state
                            }
                        } catch (_: Exception) { }
                    }
                }
                action == NpsAbortAction -> (target as NpsViewModel).submit(InviteDismissed())
                // `flag` is computed once before the update, so the state and the persisted value
                // get the same boolean even if the state changes afterwards.
                action == NpsToggleAction -> {
                    val view = target as NpsViewModel
                    val flag = !view._state.value.checkNotShowAgain
                    view._state.update { it.copy(checkNotShowAgain = flag) }
                    view.viewModelScope.launch(view.dispatcher) {
                        try {
                            view.npsRepository.collectEnabled(flag, view.npsState?.initializationAt)
                        } catch (_: Exception) { }
                    }
                }
            }
            Unit
        }
        // The result of `selectCountry` is returned as is rather than replaced by Unit.
        6 -> (target as CheckPhoneViewModel).selectCountry(p1 as CountryUiModel)
        7 -> {
            ScreenBuilders.build(target as ScreenBuilder)
            Unit
        }
        // Kinds 8, 11 and 13 go through `invoke(String)`, where each gets its own branch.
        8 -> invoke(p1 as String)
        9 -> {
            (p1 as AnalyticsProperties).apply {
                // Both OneSignal values are read at the moment of the call and stored as strings.
                // A null `UpdateStatus` is stored as "null".
                put("notifications_enabled", OneSignal.Notifications.permission.toString())
                put("push_subscribed", OneSignal.User.pushSubscription.optedIn.toString())
                put("update_status", (target as UpdateStatus?).toString())
            }
            Unit
        }
        // Kinds 10 and 17 go through `invoke(Boolean)`.
        10 -> invoke(p1 as Boolean)
        11 -> invoke(p1 as String)
        12 -> {
            val vm = target as LoginViewModel
            val form = p1 as LoginAction
            when {
                // Only the submit action starts the suspending `login()`; the field updates
                // replace state synchronously. Any other `LoginAction` subtype is ignored.
                form is LoginSubmitAction -> vm.viewModelScope.launch(vm.dispatcher) { vm.login() }
                form is PasswordUpdated -> vm.state.value = vm.state.value.copy(password = form.password)
                form is PhoneUpdated -> vm.state.value = vm.state.value.copy(number = form.phone)
            }
            Unit
        }
        13 -> invoke(p1 as String)
        14 -> addLifecycleObserver(p1 as LifecycleOwner)
        15 -> {
            // Nothing happens unless the result code is 11 and the observer is at least RESUMED,
            // so a result that arrives while paused is dropped.
            if ((p1 as ActivityResultEvent).code == 11) {
                val view = target as InAppUpdateObserver
                if (view.lifecycle.currentState >= Lifecycle.State.RESUMED) {
                    view.onUpdateDownloaded(UpdatePromptAction(view, 2))
                }
            }
            Unit
        }
        16 -> addLifecycleObserver(p1 as LifecycleOwner)
        17 -> invoke(p1 as Boolean)
        // The identity check lets a collection that contains itself print a placeholder instead of
        // recursing forever in toString.
        18 -> if (p1 === (target as AbstractCollection<*>)) "(this Collection)" else p1.toString()
        19 -> {
            val map = target as AbstractMap<*, *>
            val (k, v) = p1 as Map.Entry<*, *>
            // The key and the value are each checked separately, so an entry mapping the map to
            // itself prints "(this Map)=(this Map)".
            StringBuilder().append(if (k === map) "(this Map)" else k).append('=').append(if (v === map) "(this Map)" else v).toString()
        }
        20 -> {
            val projection = p1 as KTypeProjection
            val variance = projection.variance
            // A null variance is a star projection and prints "*". Otherwise an OUT projection of
            // type T prints "out T", and INVARIANT prints just the type text.
            if (variance == null) {
                "*"
            } else {
                val type = projection.type
                // `TypeReference` instances are rendered with `d(true)`; if that yields null, or
                // the type is some other kind, `toString()` is used.
                var typeStr = if (type is TypeReference) type.d(true) else null
                typeStr = typeStr ?: type.toString()
                when (variance) {
                    KVariance.INVARIANT -> typeStr
                    KVariance.IN -> "in $typeStr"
                    KVariance.OUT -> "out $typeStr"
                }
            }
        }
        21 -> EmptyPackageFragmentDescriptor((target as NotFoundClasses).b, p1 as FqName)
        22 -> (p1 as ModuleDescriptor).t().g((target as KotlinBuiltIns).u())
        23 -> {
            val module = target as ModuleDescriptorImpl
            module.K.a(
                module,
                p1 as FqName, module.H,
            )
        }
        24 -> {
            val c = target as ReflectJavaClass
            val m = p1 as Method
            // Synthetic methods are always rejected. In an enum, `values()` with no parameters and
            // `valueOf(String)` are rejected too, while overloads with other parameters are kept.
            if (m.isSynthetic) {
                false
            } else if (c.a.isEnum) {
                when (m.name) {
                    "values" -> m.parameterTypes.isNotEmpty()
                    "valueOf" -> !m.parameterTypes.contentEquals(arrayOf(String::class.java))
                    else -> true
                }
            } else {
                true
            }
        }
        25 -> {
            val map = target as NullabilityAnnotationStatesImpl
            val query = p1 as FqName

            // Entries for the queried package itself or its direct parent.
            val candidates = LinkedHashMap<FqName, Any?>()
            // Insertion order of `map.b` is preserved in the LinkedHashMap, which decides ties
            // below.
            for ((key, value) in map.b) {
                if (query == key || (if (query.d()) null else query.e()) == key) {
                    candidates[key] = value
                }
            }

            // With no candidates the result is null. The later `hasNext` check repeats this case
            // and cannot be reached here.
            if (candidates.isEmpty()) {
                null
            } else {
                val iterator = candidates.entries.iterator()
                when {
                    !iterator.hasNext() -> null
                    else -> {
                        // The first candidate wins unless a later one has a strictly shorter
                        // length from `FqNamesUtilKt.a(...).b()`. With lengths 5 then 5, the first
                        // is kept; with 5 then 3, the second replaces it.
                        var best = iterator.next()
                        if (iterator.hasNext()) {
                            var bestLength = FqNamesUtilKt.a(best.key, query).b().length
                            do {
                                val current = iterator.next()
                                val currentLength = FqNamesUtilKt.a(
                                    current.key,
                                    query,
                                ).b().length
                                if (bestLength > currentLength) {
                                    best = current
                                    bestLength = currentLength
                                }
                            } while (iterator.hasNext())
                        }
                        // Only the stored value is returned, never the key.
                        best.value
                    }
                }
            }
        }
        26 -> {
            val jClass = target as LazyJavaAnnotations
            JavaAnnotationMapper.b(jClass.F, p1 as JavaAnnotation, jClass.H)
        }
        27 -> {
            val resolver = target as LazyJavaTypeParameterResolver
            val parameter = p1 as JavaTypeParameter

            // A type parameter missing from `resolver.d` yields null. Otherwise its stored index
            // is offset by `resolver.c`, so index 1 with `c` of 2 gives 3.
            resolver.d[parameter]?.let { index ->
                LazyJavaTypeParameterDescriptor(
                    ContextKt.b(LazyJavaResolverContext(resolver.a.a, resolver, resolver.a.c), resolver.b.j()),
                    parameter,
                    resolver.c + index,
                    resolver.b,
                )
            }
        }
        28 -> {
            val index = target as ClassDeclaredMemberIndex
            val method = p1 as JavaMethod
            // The filter in `index.b` runs first; a method it rejects is excluded whatever its
            // name.
            if (!(index.b.invoke(method) as Boolean))
                false
            else when {
                // Methods pass unconditionally when `method.n().a.isInterface` is false; the name
                // checks below apply only to interfaces.
                !method.n().a.isInterface -> true
                method.name.e() == "equals" -> {
                    // `equals` is rejected only when its first parameter is a classifier type
                    // whose class resolves to `java.lang.Object`. A missing first parameter makes
                    // `firstType` null, so that `equals` is kept.
                    val firstType = (jf.g_2.x1(method.i()) as JavaValueParameter?)?.type
                    !(firstType is JavaClassifierType && (firstType.k() as? JavaClass)?.d()?.b() == "java.lang.Object")
                }
                // `hashCode` and `toString` are kept only when they take parameters, so the
                // no-argument forms are excluded.
                method.name.e() == "hashCode" || method.name.e() == "toString" -> method.i().isNotEmpty()
                else -> true
            }
        }
        else -> LazyJavaClassMemberScope(
            (target as LazyJavaClassDescriptor).Q,
            (target as LazyJavaClassDescriptor),
            (target as LazyJavaClassDescriptor).O,
            (target as LazyJavaClassDescriptor).P != null,
            (target as LazyJavaClassDescriptor).X,
        )
    }

    /**
     * Serves kinds 8, 11 and 13, with kind 13 taking the else branch.
     */
    fun invoke(s: String) {
        when (kind) {
            8 -> (target as PasswordViewModel).state.update { it.copy(password = s) }
            // The typed text is not used here.
            11 -> target as PhoneInputFragment
            else -> {
                // Each call launches a separate verification coroutine, so rapid input can start
                // several that overlap.
                val vm = target as SmsVerificationCodeViewModel
                vm.viewModelScope.launch(vm.dispatcher) { vm.verifyCode(true, s) }
            }
        }
    }

    /**
     * Serves kinds 10 and 17, with kind 17 taking the else branch and ignoring `z`.
     */
    fun invoke(z: Boolean) {
        when (kind) {
            // A true flag maps to `RegretByDismiss` and a false one to `Regret`.
            10 -> (target as ReceiveTransferViewModel).handleAction(
                when (z) {
                    true -> TransferRegretReason.RegretByDismiss
                    false -> TransferRegretReason.Regret
                },
            )
            else -> (target as ResultNotifier).notifyResult()
        }
    }
}
