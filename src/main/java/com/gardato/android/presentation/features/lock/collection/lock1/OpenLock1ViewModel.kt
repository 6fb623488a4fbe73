/*
 * Opens a Lock1 device for a collection and tracks its status for the screen. Construction starts
 * two coroutines on ioDispatcher: one resolves the device and opens it, the other resolves it and
 * polls its status into uiState. Both go through initDevice, whose mutex makes the device use case
 * run once while the later caller waits. The open result goes out as a one-shot event on
 * navigationEvents, and success also emits on eventFlow.
 */
package com.gardato.android.presentation.features.lock.collection.lock1

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseStateViewModel
import collection.CollectionRepository
import com.gardato.android.presentation.features.collections.models.CollectionUiModel
import crash.CrashReporter
import data.BoxRepository
import data.SessionManager
import device.DeviceRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import lockdevice.GetLock1DeviceUseCase
import lockdevice.Lock1Device
import lockdevice.LockRepository
import lockdevice.OpenLock1UseCase
import lockstate.Lock1Status
import lockstate.OpenLock1Event
import lockstate.OpenLock1UiState
import util.pollingFlow

class OpenLock1ViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val ioDispatcher: CoroutineDispatcher,
    private val deviceInitializer: GetLock1DeviceUseCase,
    private val lockRepository: LockRepository,
    private val openLockUseCase: OpenLock1UseCase,
    private val collectionRepository: CollectionRepository,
    private val deviceRepository: DeviceRepository,
    private val crashReporter: CrashReporter,
    private val sessionManager: SessionManager,
    private val boxRepository: BoxRepository
) : BaseStateViewModel() {

    private lateinit var lock1Device: Lock1Device
    private val initMutex = Mutex()

    /**
     * Starts with status Initial and the locker number of the collection in saved state;
     * construction throws if the collection entry is missing.
     */
    private val collectionFlow = MutableStateFlow(
        OpenLock1UiState(
            Lock1Status.Initial,
            requireNotNull(savedStateHandle.get<CollectionUiModel>("collection")).lockerNumber,
            false
        )
    )

    val uiState: StateFlow<OpenLock1UiState> = collectionFlow.asStateFlow()

    /**
     * Buffered so trySend never waits on a collector and events sent before the screen collects
     * are kept; receiveAsFlow hands each event to one collector only.
     */
    private val navigationChannel = Channel<OpenLock1Event>(Channel.BUFFERED)
    val navigationEvents: Flow<OpenLock1Event> = navigationChannel.receiveAsFlow()
    private val eventChannel = MutableSharedFlow<Unit>()
    val eventFlow: SharedFlow<Unit> = eventChannel.asSharedFlow()

    private var isFirstRun = true
    /**
     * Declared before the init block, so opening starts first; property initializers and init
     * blocks run in the order they appear.
     */
    private var initJob: Job = viewModelScope.launch(ioDispatcher) {
        initDevice()
        openLock()
    }

    init {
        viewModelScope.launch(ioDispatcher) {
            observeCollectionState()
        }
    }

    private suspend fun observeCollectionState() {
        initDevice()
        // The predicate returns true for every input; each polled status replaces only the status
        // field, keeping the locker number and flag.
        pollingFlow(
            block = { deviceRepository.getLockStatus(lock1Device) },
            predicate = { _, _, _ -> true }
        ).collect { status ->
            collectionFlow.update { it.copy(status = status) }
        }
    }

    private suspend fun openLock() {
        // A false result and any thrown error both lead to OPEN_FAILURE.
        val errorReason = OpenLock1Event.OPEN_FAILURE

        try {
            val params = OpenLock1UseCase.Params(lock1Device)
            if (!openLockUseCase.execute(params)) {
                navigationChannel.trySend(errorReason)
                return
            }

            // Emitted in its own coroutine so the success event is sent without waiting; with no
            // replay, the emission is dropped if eventFlow has no collector at that moment.
            viewModelScope.launch(ioDispatcher) {
                eventChannel.emit(Unit)
            }

            navigationChannel.trySend(OpenLock1Event.OPEN_SUCCESS)
        } catch (ex: Throwable) {
            crashReporter.report(ex)
            navigationChannel.trySend(errorReason)
        }
    }


    private suspend fun initDevice() {
        initMutex.withLock {
            // Checked inside the lock, so whichever coroutine arrives second finds the device set;
            // lock1Device is lateinit and throws if read before this runs.
            if (!::lock1Device.isInitialized) {
                lock1Device = deviceInitializer.execute(GetLock1DeviceUseCase.Params(viewModelScope))
            }
        }
    }

}
