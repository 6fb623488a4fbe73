package app.di

import app.collections.CollectionsTask
import app.collections.PreferenceReader
import app.collections.PreferenceWriter
import app.collections.SurveyUrlBuilder
import app.network.api.BluetoothApi
import bluetooth.AndroidBluetoothStatus
import com.gardato.android.presentation.features.lock.ble.LockBleFragment
import com.gardato.android.presentation.features.lock.ble.notpickup.NotPickupCollectionViewModel
import com.gardato.android.presentation.features.lock.ble.open.OpenViewModel
import com.gardato.android.presentation.features.lock.ble.permission.PermissionViewModel
import com.gardato.android.presentation.features.lock.collection.autofix.AutoFixDialogFragment
import com.gardato.android.presentation.features.lock.collection.tutorial.RetryOpenLockTutorialBSDialogFragment
import dispatch.DispatcherModule
import lockopen.KeypadSurvey
import lockopen.OpenLockUseCase

/** The opening of a box by Bluetooth (the fragment table's entry 37), with the phone's Bluetooth status. */
internal fun ActivityComponent.lockBleFragment(): LockBleFragment =
    LockBleFragment(appComponent.firebaseAnalyticsProvider.get(), AndroidBluetoothStatus(appComponent.contextHolder.a))

/** The retry tutorial shown when the lock refused to open. */
internal fun ActivityComponent.retryOpenLockTutorialFragment(): RetryOpenLockTutorialBSDialogFragment =
    RetryOpenLockTutorialBSDialogFragment(appComponent.firebaseAnalyticsProvider.get())

/** The autofix dialog shown when the lock refused to open again (the fragment table's entry 18). */
internal fun ActivityComponent.autoFixDialogFragment(): AutoFixDialogFragment =
    AutoFixDialogFragment(appComponent.firebaseAnalyticsProvider.get())

/**
 * The Bluetooth opening's view model (the view model table's entry 36), built in the original's
 * order: the lock's opening (the opening token's API and the phone's Bluetooth), analytics, the
 * collections' operation 3 (an incident, when the user asks support), the user's preference 3
 * (the opening method, when the user goes to the keypad), the keypad survey, the IO dispatcher.
 */
internal fun ViewModelComponent.openViewModel(): OpenViewModel =
    OpenViewModel(
        OpenLockUseCase(appComponent.contextHolder.a, appComponent.bluetoothApiProvider.get() as BluetoothApi),
        appComponent.firebaseAnalyticsProvider.get(),
        CollectionsTask(AppComponent2.collectionsRepository(appComponent), 3),
        PreferenceWriter(AppComponent2.provideProfileRepository(appComponent), 3),
        KeypadSurvey(),
        DispatcherModule.ioDispatcher(),
        savedStateHandle,
    )

/** The not-picked-up screen's view model: the collection whose parcel stays in its box. */
internal fun ViewModelComponent.notPickupCollectionViewModel(): NotPickupCollectionViewModel =
    NotPickupCollectionViewModel(appComponent.firebaseAnalyticsProvider.get(), savedStateHandle)

/**
 * The Bluetooth permission step's view model (the view model table's entry 38): the user's
 * preference 3 (the Bluetooth permission's tutorial seen) and its writer 4, the survey link
 * builder, analytics, the opening method's writer (3) and the IO dispatcher.
 */
internal fun ViewModelComponent.permissionViewModel(): PermissionViewModel =
    PermissionViewModel(
        PreferenceReader(AppComponent2.provideProfileRepository(appComponent), 3),
        PreferenceWriter(AppComponent2.provideProfileRepository(appComponent), 4),
        SurveyUrlBuilder(AppComponent2.provideProfileRepository(appComponent)),
        appComponent.firebaseAnalyticsProvider.get(),
        PreferenceWriter(AppComponent2.provideProfileRepository(appComponent), 3),
        DispatcherModule.ioDispatcher(),
        savedStateHandle,
    )
