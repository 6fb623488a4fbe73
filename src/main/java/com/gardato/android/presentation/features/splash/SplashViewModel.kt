/*
 * Decides where the splash screen leads. start asks for the update status once; an immediate or
 * flexible update becomes a one-off event for the screen, and any other result goes straight to
 * routing. The screen calls continueAfterUpdate when it is done with an update event, which routes
 * with no delay. Routing waits for the splash delay and the loaded config. It then checks the
 * remote country list, records the country, and picks home or onboarding by sign-in.
 */
package com.gardato.android.presentation.features.splash

import androidx.lifecycle.viewModelScope
import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.gardato.android.R
import app.splash.sources.BackgroundTask
import app.base.SplashViewState
import app.base.navigation
import app.splash.sources.ConfigLoader
import app.splash.sources.SurveyAvailabilityChecker
import app.crash.CrashReporter
import app.geofence.DeviceCountryParams
import app.geofence.LocationRepository
import app.splash.sources.PerimeterCheckUseCase
import app.nps.NpsReviewChecker
import app.splash.SplashEvent
import app.splash.sources.StateHolder
import app.update.UpdateStatus
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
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
     * Buffered, so trySend never suspends; an event sent before the screen collects waits here,
     * and receiveAsFlow hands each event to one collector only.
     */
    private val events = Channel<SplashEvent>(Channel.BUFFERED)
    val uiEvents = events.receiveAsFlow()

    private val onBoardingDirections = ActionOnlyNavDirections(2131361911)

    /**
     * Set before the launch, so a second start call, such as from a recreated view, returns at
     * once.
     */
    private var started = false

    /**
     * Starts the splash once per view model, so a recreated screen does not route twice.
     * versionCode is the running app's version, checked against the offered update.
     */
    fun start(versionCode: Int) {
        if (started) return
        started = true
        viewModelScope.launch(dispatcher) {
            fetchUpdateStatus(SPLASH_DELAY_MILLIS, versionCode)
        }
    }

    /** Routes on without the splash delay, once the screen has finished with an update event. */
    fun continueAfterUpdate() {
        viewModelScope.launch(dispatcher) {
            collectData(0L)
        }
    }

    private suspend fun fetchUpdateStatus(delayMillis: Long, versionCode: Int) {
        // A timeout or error becomes null, so a slow or failed status check is treated like no
        // update and routing goes on.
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

    /**
     * delayMillis is the least time before routing: 1000 from start, 0 after an update event.
     */
    private suspend fun collectData(delayMillis: Long) {
        val configFlow = flow {
            // The config loads before the first token value is emitted, so routing never sees a
            // value from before the load.
            configLoader.loadConfig()
            emitAll(stateHolder.refreshTokenExistsFlow)
        }
        val delayFlow = flow {
            delay(delayMillis)
            emit(Unit)
        }

        // combine emits only once both flows have a value. With a 1000 ms delay and a 300 ms
        // config load, routing happens at about 1000 ms; with a 1500 ms load, at about 1500 ms.
        // Each later token value routes again.
        combine(delayFlow, configFlow) { _, isLoginSync ->
            isLoginSync
        }.onEach { isSignedIn ->
            routeByAuth(isSignedIn)
        }.catch { e ->
            crashReporter.recordException(e)
        }.collect()
    }


    private suspend fun routeByAuth(isSignedIn: Boolean) {
        // The remote settings list the countries served; when they can't be had within 10
        // seconds (no connection), the offline screen shows.
        if (withTimeoutOrNull(10_000L) { surveyAvailabilityChecker.hasItems() } != true) {
            analytics.logEvent("remote_config_perimeters_empty", null)
            navigation.navigate(ActionOnlyNavDirections(R.id.action_splash_to_noInternet))
            return
        }
        detectCountry()
        // Null or anything but true from the survey check counts as unavailable and leads to the
        // offline screen.
        if (isSignedIn) {
            viewModelScope.launch(dispatcher) {
                // Launched on its own so that navigation does not wait for the perimeter check.
                perimeterCheckUseCase(checkAccessRights = false)
            }
            // Home asks for the NPS score when a review is due; a failed check asks for none.
            val shouldShowNps = runCatching { npsReviewChecker.shouldShow() }.getOrDefault(false)
            navigation.navigate(object : NavDirections {
                override val actionId = R.id.action_splash_to_home
                override val arguments = bundleOf("shouldShowNps" to shouldShowNps)
            })
        } else {
            navigation.navigate(onBoardingDirections)
        }
    }



    private suspend fun detectCountry() {
        val currentLocale = Locale.getDefault().country
        // The country is resolved from the device locale's region code, not from a location fix.
        val item = locationRepository.resolveCountry(DeviceCountryParams(currentLocale))
        analytics.setUserProperty("country", item.code)
    }
}

/** The least time the splash is shown before routing. */
private const val SPLASH_DELAY_MILLIS = 1000L
