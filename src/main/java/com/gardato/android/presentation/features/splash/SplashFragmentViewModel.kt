/*
 * Decides where the splash screen goes next: after a minimum wait it reads whether onboarding has
 * been shown and navigates to login or onboarding. `resolveStartDestination` builds two one-shot
 * flows, zips them so the result only arrives once both have emitted, and passes the outcome
 * through `asResult` and `collectResult`. The three handlers post a Boolean to
 * `crashReporterState`, navigate, or post a generic error string id to `errorMessageId`.
 */
package com.gardato.android.presentation.features.splash

import androidx.navigation.ActionOnlyNavDirections
import com.gardato.android.R
import com.google.firebase.analytics.FirebaseAnalytics
import config.RemoteConfigRepository
import extensions.asResult
import extensions.collectResult
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.zip
import navigation.NavigationHandler
import preferences.PreferencesRepository
import reporting.CrashReporter
import reporting.ObservableData
import reporting.ReportingLiveData
import session.SessionRepository
import viewmodel.BaseViewModel
import xs.b0_2

class SplashFragmentViewModel(
    private val sessionRepository: SessionRepository,
    private val preferences: PreferencesRepository,
    private val navigator: NavigationHandler,
    private val remoteConfig: RemoteConfigRepository,
    private val dispatcher: b0_2,
    private val analytics: FirebaseAnalytics,
    crashReporter: CrashReporter
) : BaseViewModel() {

    /**
     * Receives the Boolean passed to the first `collectResult` handler; only the read-only alias
     * below is exposed.
     */
    private val crashReporterState = ReportingLiveData<Boolean>(crashReporter)
    val crashReporterStateReadOnly: ReportingLiveData<Boolean> = crashReporterState

    private val errorMessageIdState = ObservableData<Int>()
    val errorMessageId = errorMessageIdState

    /**
     * Target when onboarding has already been shown.
     */
    val loginAction: ActionOnlyNavDirections = ActionOnlyNavDirections(R.id.action_splashFragment_to_loginFragment)
    /**
     * Target when onboarding has not been shown yet.
     */
    val onboardingAction: ActionOnlyNavDirections = ActionOnlyNavDirections(R.id.action_splashFragment_to_onboardingFragment)

    /**
     * `fetchingTime` is in milliseconds, as `delay` takes it.
     */
    suspend fun resolveStartDestination(fetchingTime: Long) {
        // Cold flow, so the preference is read only when the zip collects it.
        val startDestination = flow { emit(preferences.isOnboardingShown()) }

        // Emits once fetchingTime has passed, so the result is held back at least that long
        val configTimeout = flow {
            delay(fetchingTime)
            emit(Unit)
        }

        // `zip` pairs the first emission of each flow, so navigation waits for the later of the
        // two. Example: with `fetchingTime` 1500 and a fast preference read, navigation happens
        // after about 1500 ms; true goes to login, false to onboarding.
        configTimeout
            .zip(startDestination) { _, onboardingShown -> onboardingShown }
            .asResult()
            .collectResult(
                { isLoading -> crashReporterState.postValue(isLoading) },
                { onboardingShown -> navigate(if (onboardingShown) loginAction else onboardingAction) },
                { errorMessageIdState.postValue(R.string.error_generic) }
            )
    }
}
