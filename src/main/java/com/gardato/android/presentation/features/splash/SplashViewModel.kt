package com.gardato.android.presentation.features.splash

import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import app.account2.BackgroundTask
import app.base.SplashViewState
import app.config.ConfigLoader
import app.config.SurveyAvailabilityChecker
import app.crash.CrashReporter
import app.geofence.DeviceCountryParams
import app.geofence.LocationRepository
import app.geofence.PerimeterCheckUseCase
import app.nps.NpsReviewChecker
import app.splash.SplashEvent
import app.state.StateHolder
import app.update.UpdateStatus
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import java.util.Locale

class SplashViewModel(
    private val backgroundTask: BackgroundTask,
    private val stateHolder: StateHolder,
    private val npsReviewChecker: NpsReviewChecker,
    private val configLoader: ConfigLoader,
    private val analytics: FirebaseAnalytics,
    private val crashReporter: CrashReporter,
    private val surveyAvailabilityChecker: SurveyAvailabilityChecker,
    private val perimeterCheckUseCase: PerimeterCheckUseCase,
    private val locationRepository: LocationRepository,
    private val dispatcher: CoroutineDispatcher

) : SplashViewState() {

    /**
     * Buffered so trySend can hold events sent before the fragment starts collecting, up to the
     * buffer size. Each event reaches one collector.
     */
    private val events = Channel<SplashEvent>(Channel.BUFFERED)
    val uiEvents = events.receiveAsFlow()

    private val onBoardingDirections = ActionOnlyNavDirections(2131361911)

    private suspend fun fetchUpdateStatus(delayMillis: Long, versionCode: Int) {
        val status =
            runCatching { withTimeout(10_000L) { stateHolder.getUpdateStatus(versionCode) } }.getOrNull()
        analytics.logEvent("app_opened") { param("update_status", status?.name.orEmpty()) }
        when (status) {
            UpdateStatus.IMMEDIATE -> events.trySend(SplashEvent.ShowAppUpdate)
            UpdateStatus.FLEXIBLE -> events.trySend(SplashEvent.ShowAppRecentlyUpdated)
            else -> {
                // Launch config + flow as background tasks
                viewModelScope.launch(dispatcher) {
                    collectData(delayMillis)
                }
            }
        }
    }

    private suspend fun collectData(delayMillis: Long) {
        // Token state is only emitted after loadConfig returns, so routing never runs before
        // config is loaded.
        val configFlow = flow {
            configLoader.loadConfig()
            emitAll(stateHolder.refreshTokenExistsFlow)
        }
        val delayFlow = flow {
            delay(delayMillis)
            emit(Unit)
        }

        // combine emits only once both flows have emitted, so the splash lasts at least
        // delayMillis, and later token changes route again. Errors are recorded and end collection
        // without navigating.
        combine(delayFlow, configFlow) { _, isLoginSync ->
            isLoginSync
        }.catch { e ->
            crashReporter.recordException(e)
        }.collect { isSignedIn ->
            routeByAuth(isSignedIn)
        }
    }


    private suspend fun routeByAuth(isSignedIn: Boolean) {
        detectCountry()
        if (isSignedIn) {
            // Launched separately so the collector is not held while the perimeter check runs.
            viewModelScope.launch(dispatcher) {
                perimeterCheckUseCase(checkAccessRights = false)
            }
        } else {
            navigation.navigate(onBoardingDirections)
        }
    }



    private suspend fun detectCountry() {
        val currentLocale = Locale.getDefault().country
        val item = locationRepository.resolveCountry(DeviceCountryParams(currentLocale))
        analytics.setUserProperty("country", item.code)
    }
}
