/*
 * Adapts a single LifecycleEventObserver to several targets, choosing the behaviour by kind and
 * casting target to the matching type. Kind 1 mirrors the target state of every event into a
 * NavController and its back stack. The other kinds act only on specific events, such as
 * ON_DESTROY, ON_START and ON_STOP, or ON_CREATE, and ignore the rest, so the observer can stay
 * registered through the whole lifecycle. The ON_CREATE branches start work in a view model.
 */
package app.callbacks

import android.util.Log
import account.navigation.UserInfoCollector
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.country.selection.CollectCountryState
import app.settings.notifications.ObserveNotificationsOnLoad
import com.gardato.android.presentation.features.account.settings.NotificationsViewModel
import com.gardato.android.presentation.features.account.user.UserInfoViewModel
import com.gardato.android.presentation.features.history.HistoryViewModel
import com.gardato.android.presentation.features.incidents.IncidentsViewModel
import com.gardato.auth.presentation.features.country.CountrySelectionViewModel
import navfragment.NavigatorHost
import navigation.NavBackStackEntry
import navigation.NavController
import support.CoroutineLauncher
import visibility.VisibilityTracker

class LifecycleEventHandler(val target: Any?, val kind: Int) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {

        when (kind) {
            0 -> {
                val o = target as HostView

                // The host view is disposed only once its lifecycle is destroyed.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    o.dispose()
                }
            }
            1 -> {
                val o = target as NavController
                // Each event's targetState is stored first (for example, ON_STOP gives CREATED).
                // It is then pushed to every back stack entry, and each entry is refreshed.
                // Entries stay untouched while no graph is set.
                o.currentState = event.targetState
                if (o.graph != null) {
                    for (entry in o.backStack) {
                        entry.lifecycleState = event.targetState
                        entry.refresh()
                    }
                }
            }
            2 -> {
                val o = target as NavigatorHost

                if (event == Lifecycle.Event.ON_DESTROY) {
                    val fragment = source as Fragment
                    val g = o.navigator().backStack.stateFlow
                    // The loop keeps the last entry whose tag equals the fragment's tag, so with
                    // duplicate tags the later one in the list wins. If nothing matches, nothing
                    // is marked.
                    var entry: NavBackStackEntry? = null
                    for (q in g.value) {
                        if (q.tag == fragment.tag) {
                            entry = q
                        }
                    }
                    val q = entry
                    if (q != null) {
                        // Log level 2 is Log.VERBOSE, so the message is built only when verbose
                        // logging is enabled for the FragmentManager tag.
                        if (Log.isLoggable("FragmentManager", 2)) {
                            Log.v(
                                "FragmentNavigator",
                                "Marking transition complete for entry $q due to fragment $source lifecycle reaching DESTROYED",
                            )
                        }
                        o.navigator().markTransitionComplete(q)
                    }
                }
                Unit
            }
            3 -> {
                val o = target as VisibilityTracker

                // Visibility becomes true on ON_START and false on ON_STOP. All other events keep
                // the current value.
                if (event == Lifecycle.Event.ON_START) {
                    o.isVisible = true
                } else if (event == Lifecycle.Event.ON_STOP) {
                    o.isVisible = false
                }
                Unit
            }
            4 -> {
                val o = (target as NotificationsViewModel)

                if (event == Lifecycle.Event.ON_CREATE) {
                    // The ON_CREATE branches run again each time the observed owner is created, so
                    // a recreated owner starts its work anew.
                    CoroutineLauncher.launch(
                        o.viewModelScope,
                        o.notificationsUseCase,
                        block = ObserveNotificationsOnLoad(o, null),
                    )
                }
                Unit
            }
            5 -> {
                val userInfoViewModel = (target as UserInfoViewModel)

                if (event == Lifecycle.Event.ON_CREATE) {
                    CoroutineLauncher.launch(
                        userInfoViewModel.viewModelScope,
                        userInfoViewModel.ioDispatcher,
                        block = UserInfoCollector(userInfoViewModel, null),
                    )
                }
                Unit
            }
            6 -> {
                val o = (target as HistoryViewModel)

                if (event == Lifecycle.Event.ON_CREATE) {
                    o.setLoading(true)
                }
                Unit
            }
            7 -> {
                val o = (target as IncidentsViewModel)

                if (event == Lifecycle.Event.ON_CREATE) {
                    o.fetchIncidents(true)
                }
                Unit
            }
            else -> {
                val o = (target as CountrySelectionViewModel)

                if (event == Lifecycle.Event.ON_CREATE) {
                    CoroutineLauncher.launch(
                        o.viewModelScope,
                        o.dispatcher,
                        block = CollectCountryState(o, "", null),
                    )
                }
                Unit
            }
        }
    }
}
