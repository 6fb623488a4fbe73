package app.di

import accountdomain.AccountAction
import com.gardato.android.presentation.features.account.about.AboutFragment
import com.gardato.android.presentation.features.account.delete.DeleteAccountFragment
import com.gardato.android.presentation.features.account.delete.DeleteAccountViewModel
import com.gardato.android.presentation.features.account.help.HelpFragment
import com.gardato.android.presentation.features.account.help.onboarding.HelpOpenLockOnboardingFragment
import com.gardato.android.presentation.features.account.profile.UpdateUserInfoFragment
import com.gardato.android.presentation.features.account.profile.UpdateUserInfoViewModel
import com.gardato.android.presentation.features.account.settings.NotificationsFragment
import com.gardato.android.presentation.features.account.settings.NotificationsViewModel
import com.gardato.android.presentation.features.account.user.UserInfoFragment
import com.gardato.android.presentation.features.account.user.UserInfoViewModel
import dispatch.DispatcherModule

/** The user's info (the fragment table's entry 5). */
internal fun ActivityComponent.userInfoFragment(): UserInfoFragment =
    UserInfoFragment(appComponent.firebaseAnalyticsProvider.get())

/** The notification settings (the fragment table's entry 6). */
internal fun ActivityComponent.notificationsFragment(): NotificationsFragment =
    NotificationsFragment(appComponent.firebaseAnalyticsProvider.get())

/** The change of the user's name or email (the fragment table's entry 7). */
internal fun ActivityComponent.updateUserInfoFragment(): UpdateUserInfoFragment =
    UpdateUserInfoFragment(appComponent.firebaseAnalyticsProvider.get())

/** The account's help (the fragment table's entry 8). */
internal fun ActivityComponent.helpFragment(): HelpFragment =
    HelpFragment(appComponent.firebaseAnalyticsProvider.get())

/** About the app (the fragment table's entry 9). */
internal fun ActivityComponent.aboutFragment(): AboutFragment =
    AboutFragment(appComponent.firebaseAnalyticsProvider.get())

/** The account's deletion (the fragment table's entry 29). */
internal fun ActivityComponent.deleteAccountFragment(): DeleteAccountFragment =
    DeleteAccountFragment(appComponent.firebaseAnalyticsProvider.get())

/** The help's guide to opening a locker's box. */
internal fun ActivityComponent.helpOpenLockOnboardingFragment(): HelpOpenLockOnboardingFragment =
    HelpOpenLockOnboardingFragment(appComponent.firebaseAnalyticsProvider.get())

/**
 * The user's info (the view model table's entry 49): the profile repository, which keeps the user
 * info and refreshes it from the API, on the IO dispatcher.
 */
internal fun ViewModelComponent.userInfoViewModel(): UserInfoViewModel =
    UserInfoViewModel(
        userDataUseCase(),
        appComponent.eventTrackerProvider.get(),
        DispatcherModule.ioDispatcher(),
    )

/**
 * The change of the user's name or email (the view model table's entry 48): the field from the
 * saved state, and the profile repository, which sends the change and keeps the server's user
 * info, on the IO dispatcher.
 */
internal fun ViewModelComponent.updateUserInfoViewModel(): UpdateUserInfoViewModel =
    UpdateUserInfoViewModel(
        savedStateHandle,
        userDataUseCase(),
        DispatcherModule.ioDispatcher(),
        appComponent.eventTrackerProvider.get(),
    )

/**
 * The notification settings (the view model table's entry 30): the profile repository, which
 * reads the stored consents and sends their changes, on the IO dispatcher.
 */
internal fun ViewModelComponent.notificationsViewModel(): NotificationsViewModel =
    NotificationsViewModel(
        userDataUseCase(),
        userDataUseCase(),
        DispatcherModule.ioDispatcher(),
        appComponent.eventTrackerProvider.get(),
    )

/**
 * The account's deletion (the view model table's entry 11): the logout, the account's removal with
 * the reason (the account's action 1) and the analytics, on the IO dispatcher.
 */
internal fun ViewModelComponent.deleteAccountViewModel(): DeleteAccountViewModel =
    DeleteAccountViewModel(
        accountSessionUseCase(),
        AccountAction(AppComponent2.accountRepository(appComponent), 1),
        appComponent.firebaseAnalyticsProvider.get(),
        DispatcherModule.ioDispatcher(),
    )
