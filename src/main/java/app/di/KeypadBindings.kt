package app.di

import app.barcode.BarcodeConfig
import app.collections.CollectionTask
import app.collections.CollectionsTask
import app.collections.PreferenceReader
import com.gardato.android.presentation.features.lock.keypad.autofix.AutoFixDialogFragment
import com.gardato.android.presentation.features.lock.keypad.identification.LockIdentificationFragment
import com.gardato.android.presentation.features.lock.keypad.identification.LockIdentificationViewModel
import com.gardato.android.presentation.features.lock.keypad.open.OpenLockFragment
import com.gardato.android.presentation.features.lock.keypad.open.OpenLockViewModel
import com.gardato.android.presentation.features.lock.keypad.openboxstuckpackage.OpenBoxStuckPackageDialogFragment
import com.gardato.android.presentation.features.lock.keypad.openboxstuckpackage.OpenBoxStuckPackageDialogFragmentViewModel
import dispatch.DispatcherModule
import lock.identification.LockIdentificationValidator

/** A keypad locker's identification (the fragment table's entry 23), with the QR scanner's set-up. */
internal fun ActivityComponent.keypadLockIdentificationFragment(): LockIdentificationFragment =
    LockIdentificationFragment(BarcodeConfig(), appComponent.firebaseAnalyticsProvider.get())

/** A keypad locker's opening code (the fragment table's entry 20). */
internal fun ActivityComponent.keypadOpenLockFragment(): OpenLockFragment =
    OpenLockFragment(appComponent.firebaseAnalyticsProvider.get())

/** The auto fix of a keypad opening (the fragment table's entry 18). */
internal fun ActivityComponent.keypadAutoFixDialogFragment(): AutoFixDialogFragment =
    AutoFixDialogFragment(appComponent.firebaseAnalyticsProvider.get())

/** The stuck package's dialog (the fragment table's entry 22). */
internal fun ActivityComponent.openBoxStuckPackageDialogFragment(): OpenBoxStuckPackageDialogFragment =
    OpenBoxStuckPackageDialogFragment(appComponent.firebaseAnalyticsProvider.get())

/**
 * The identification's view model (the view model table's entry 22): the lock's check, the
 * collections' operation 3 (an incident), the IO dispatcher, analytics and the crash reporter.
 */
internal fun ViewModelComponent.keypadLockIdentificationViewModel(): LockIdentificationViewModel =
    LockIdentificationViewModel(
        LockIdentificationValidator(),
        CollectionsTask(AppComponent2.collectionsRepository(appComponent), 3),
        DispatcherModule.ioDispatcher(),
        appComponent.firebaseAnalyticsProvider.get(),
        appComponent.eventTrackerProvider.get(),
        savedStateHandle,
    )

/**
 * The opening's view model (the view model table's entry 35), in the original's order: the
 * collections' operation 12 (the opening or its retry), the user's preference 4, the operations 3
 * (an incident), 17 and 14 (the collection in progress), the IO dispatcher, analytics, the crash
 * reporter, the operation 18 (the last successful collection) and the clearing of that collection.
 */
internal fun ViewModelComponent.keypadOpenLockViewModel(): OpenLockViewModel =
    OpenLockViewModel(
        savedStateHandle,
        CollectionsTask(AppComponent2.collectionsRepository(appComponent), 12),
        PreferenceReader(AppComponent2.provideProfileRepository(appComponent), 4),
        CollectionsTask(AppComponent2.collectionsRepository(appComponent), 3),
        CollectionsTask(AppComponent2.collectionsRepository(appComponent), 17),
        CollectionsTask(AppComponent2.collectionsRepository(appComponent), 14),
        DispatcherModule.ioDispatcher(),
        appComponent.firebaseAnalyticsProvider.get(),
        appComponent.eventTrackerProvider.get(),
        CollectionsTask(AppComponent2.collectionsRepository(appComponent), 18),
        CollectionTask(AppComponent2.collectionsRepository(appComponent), 0),
    )

/** The stuck package dialog's view model (entry 34): the user's first-stuck-package preference (6). */
internal fun ViewModelComponent.openBoxStuckPackageViewModel(): OpenBoxStuckPackageDialogFragmentViewModel =
    OpenBoxStuckPackageDialogFragmentViewModel(
        PreferenceReader(AppComponent2.provideProfileRepository(appComponent), 6),
        DispatcherModule.ioDispatcher(),
        savedStateHandle,
    )
