package app.di

import app.collections.PreferenceWriter
import app.locker.LockerActionHandler
import app.survey.ReturnIdSaver
import app.survey.SurveyLinkBuilder
import app.survey.SurveyUrlBuilder
import com.gardato.android.presentation.features.returns.detail.DetailFragment
import com.gardato.android.presentation.features.returns.detail.DetailViewModel
import com.gardato.android.presentation.features.returns.lockers.LockersFragment
import com.gardato.android.presentation.features.returns.lockers.LockersViewModel
import com.gardato.android.presentation.features.returns.cancel.CancelDeliveryViewModel
import com.gardato.android.presentation.features.returns.lock.LockFragment
import com.gardato.android.presentation.features.returns.lock.keypad.SyriLioViewModel
import dispatch.DispatcherModule
import lock.identification.LockIdentificationValidator
import lock.session.KeypadOpeningSource
import presentation.tutorial.FirstTimeTutorialHandler

/** A return's detail (the fragment table's entry 38). */
internal fun ActivityComponent.returnDetailFragment(): DetailFragment =
    DetailFragment(appComponent.firebaseAnalyticsProvider.get())

/**
 * A return's detail's view model (the view model table's entry 13), built in the original's order:
 * the returns' tutorial flag, the returns' operations 0 (the claim) and 1 (the detail), the user's
 * info (preference writer 1), the survey link builder, analytics and the IO dispatcher.
 */
internal fun ViewModelComponent.returnDetailViewModel(): DetailViewModel =
    DetailViewModel(
        savedStateHandle,
        FirstTimeTutorialHandler(AppComponent2.provideProfileRepository(appComponent)),
        ReturnIdSaver(AppComponent2.provideSyncRepository(appComponent), 0),
        ReturnIdSaver(AppComponent2.provideSyncRepository(appComponent), 1),
        PreferenceWriter(AppComponent2.provideProfileRepository(appComponent), 1),
        SurveyUrlBuilder(AppComponent2.provideProfileRepository(appComponent)),
        appComponent.firebaseAnalyticsProvider.get(),
        DispatcherModule.ioDispatcher(),
    )

/** The choice of a box for a return (the fragment table's entry 39). */
internal fun ActivityComponent.returnLockersFragment(): LockersFragment =
    LockersFragment(appComponent.firebaseAnalyticsProvider.get())

/**
 * The choice of a box's view model (the view model table's entry 24), built in the original's
 * order: the lockers' operations 1 (assign), 3 (unassign) and 4 (check the box and get its token),
 * analytics, the user's preferences, the IO dispatcher.
 */
internal fun ViewModelComponent.returnLockersViewModel(): LockersViewModel =
    LockersViewModel(
        LockerActionHandler(AppComponent2.provideLockersRepository(appComponent), 1),
        LockerActionHandler(AppComponent2.provideLockersRepository(appComponent), 3),
        LockerActionHandler(AppComponent2.provideLockersRepository(appComponent), 4),
        appComponent.firebaseAnalyticsProvider.get(),
        AppComponent2.provideProfileRepository(appComponent),
        DispatcherModule.ioDispatcher(),
        savedStateHandle,
    )

/** The opening of a return's box (the fragment table's entry 40). */
internal fun ActivityComponent.returnLockFragment(): LockFragment =
    LockFragment(appComponent.firebaseAnalyticsProvider.get())

/**
 * The opening of a return's box by its keypad (the view model table's entry 23), built in the
 * original's order: the lock identification check, the keypad openings, the survey link builder,
 * the lockers' operation 2 (confirm the assignment), analytics and the IO dispatcher.
 */
internal fun ViewModelComponent.returnKeypadViewModel(): SyriLioViewModel =
    SyriLioViewModel(
        LockIdentificationValidator(),
        KeypadOpeningSource(appComponent.keypadServiceProvider.get() as app.network.api.KeypadApi),
        SurveyLinkBuilder(AppComponent2.provideProfileRepository(appComponent)),
        LockerActionHandler(AppComponent2.provideLockersRepository(appComponent), 2),
        appComponent.firebaseAnalyticsProvider.get(),
        DispatcherModule.ioDispatcher(),
        savedStateHandle,
    )

/**
 * The cancelling of a drop-off (the view model table's entry 2): analytics, the lockers' operation
 * 0 (cancel the drop-off) and the IO dispatcher.
 */
internal fun ViewModelComponent.returnCancelDeliveryViewModel(): CancelDeliveryViewModel =
    CancelDeliveryViewModel(
        appComponent.firebaseAnalyticsProvider.get(),
        LockerActionHandler(AppComponent2.provideLockersRepository(appComponent), 0),
        DispatcherModule.ioDispatcher(),
        savedStateHandle,
    )
