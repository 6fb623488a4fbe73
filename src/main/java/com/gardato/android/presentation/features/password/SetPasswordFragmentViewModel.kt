/*
 * Backs the set-password screen: holds the repository, analytics and platform dependencies and
 * exposes a stream of l_2 events that the fragment observes for loading, success and error.
 */
package com.gardato.android.presentation.features.password

import analytics.FacebookEventsLogger
import androidx.compose.ui.platform.x2
import base.BaseViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import core.CrashReporter
import core.EventLiveData
import repository.AuthRepository
import repository.UserRepository
import up.l_2
import xs.b0_2

class SetPasswordFragmentViewModel(
    private val userRepository: UserRepository,
    private val authRepository: AuthRepository,
    private val facebookEventsLogger: FacebookEventsLogger,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val platformInfo: x2,
    private val scope: b0_2,
    crashReporter: CrashReporter
) : BaseViewModel() {

    /**
     * Built with crashReporter; events hands out this same instance.
     */
    private val _events = EventLiveData<l_2>(crashReporter)
    val events = _events

}
