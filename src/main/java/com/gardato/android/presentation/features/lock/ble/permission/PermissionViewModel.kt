/*
 * Decides the first step of a Bluetooth permission flow and reports it to the screen. At creation
 * it reads a stored flag on the I/O dispatcher and sends a one-shot event that carries the
 * collection. Permission results that the screen passes in later become either another one-shot
 * event or a lasting UI state. One-shot events travel through a buffered channel and lasting state
 * through a StateFlow, and analytics calls get the collection's parameters added.
 */
package com.gardato.android.presentation.features.lock.ble.permission

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import app.collections.PreferenceReader
import app.collections.PreferenceWriter
import app.collections.SurveyUrlBuilder
import app.collections.PreferenceWriter as RetryHandler
import analytics.toAnalyticsBundle
import androidx.core.os.bundleOf as emptyBundle
import com.gardato.android.presentation.features.home.models.CollectionUiModel
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class PermissionViewModel(
    private val permissionChecker: PreferenceReader,
    private val bleSettingsRepository: PreferenceWriter,
    private val lockRepository: SurveyUrlBuilder,
    private val analytics: FirebaseAnalytics,
    private val logger: RetryHandler,
    private val ioDispatcher: CoroutineDispatcher,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    /**
     * Throws at construction if the saved state holds no collection under this key.
     */
    private val collection: CollectionUiModel = requireNotNull(savedStateHandle["collection"])
    private val uiState = MutableStateFlow<BlePermissionUiState>(BleInitialState)
    val uiStateFlow = uiState.asStateFlow()
    /**
     * Buffered, so events sent before the screen starts collecting are kept; receiveAsFlow hands
     * each event to only one collector.
     */
    private val eventChannel = Channel<BlePermissionEvent>(capacity = Channel.BUFFERED)
    val eventFlow = eventChannel.receiveAsFlow()

    init {
        viewModelScope.launch(ioDispatcher) {
            val isLocationPermission = checkPermission()
            when (isLocationPermission) {
                true -> sendEvent(BleLocationPermissionEvent(collection))
                false -> sendEvent(BleContinueEvent(collection))
            }
        }
    }

    /**
     * Any exception from the read, including a failed cast to Boolean, yields false, which makes
     * init send BleContinueEvent.
     */
    private suspend fun checkPermission(): Boolean = runCatching {
        permissionChecker.readPreference() as Boolean
    }.getOrDefault(false)

    private suspend fun enableBluetooth(): Result<Unit> = runCatching {
        bleSettingsRepository.dispatch(true)
    }

    fun onPermissionResult(status: BleAvailability) {
        if (uiState.value is BlePermissionGranted) {
            trackEvent("user_allowed_permissions_after_denied")
        }
        handleStatus(status)
    }

    fun handleStatus(status: BleAvailability) {
        when (status) {
            BleAvailability.PERMISSIONS_REQUIRED -> sendEvent(BleRequestPermission)
            BleAvailability.DISABLED -> uiState.value = BleDisabledState
            BleAvailability.UNSUPPORTED -> uiState.value = BleUnavailableState
        }
    }

    /**
     * Copies the collection's parameters into the caller's bundle, changing that bundle and
     * replacing any entries with the same keys.
     */
    fun logEvent(name: String, bundle: Bundle) {
        bundle.putAll(collection.toAnalyticsBundle())
        analytics.logEvent(name, bundle)
    }

    private fun trackEvent(name: String) = logEvent(name, emptyBundle())

    /**
     * trySend does not suspend, so this can be called both from the main thread and from the init
     * coroutine.
     */
    fun sendEvent(event: BlePermissionEvent) {
        eventChannel.trySend(event)
    }
}
