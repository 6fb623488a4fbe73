package app.di

import com.gardato.android.presentation.features.home.HomeViewModel
import com.gardato.android.presentation.features.invite.InviteDialogFragment
import com.gardato.android.presentation.features.invite.InviteViewModel
import dispatch.DispatcherModule
import homeflows.HomeUseCases

/**
 * Home: the user's data, the phone's language sync, and the home list read from the collections
 * and the returns repositories.
 */
internal fun ViewModelComponent.homeViewModel(): HomeViewModel =
    HomeViewModel(
        savedStateHandle,
        userDataUseCase(),
        languageSync(),
        HomeUseCases(
            AppComponent2.collectionsRepository(appComponent),
            AppComponent2.provideSyncRepository(appComponent),
        ),
        appComponent.firebaseAnalyticsProvider.get(),
        DispatcherModule.ioDispatcher(),
    )

/** The invitation shown to a new user on home. */
internal fun ActivityComponent.inviteDialogFragment(): InviteDialogFragment =
    InviteDialogFragment(appComponent.firebaseAnalyticsProvider.get())

/**
 * The invitation: the user's data, the analytics its taps are logged to, on the IO dispatcher.
 */
internal fun ViewModelComponent.inviteViewModel(): InviteViewModel =
    InviteViewModel(
        userDataUseCase(),
        appComponent.firebaseAnalyticsProvider.get(),
        DispatcherModule.ioDispatcher(),
    )
