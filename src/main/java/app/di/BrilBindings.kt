package app.di

import com.gardato.android.presentation.features.brilatro.BrilaTroHelpFragment
import com.gardato.android.presentation.features.brilatro.BrilaTroHelpViewModel
import com.gardato.android.presentation.features.subscriptions.RequestSubscriptionsDialogFragment
import com.gardato.android.presentation.features.subscriptions.RequestSubscriptionsViewModel
import dispatch.DispatcherModule

/** The help of a user who sees no parcels, opened from home's empty notice. */
internal fun ActivityComponent.brilaTroHelpFragment(): BrilaTroHelpFragment =
    BrilaTroHelpFragment(appComponent.firebaseAnalyticsProvider.get())

/** Its view model: the user's data (their phone) and the logout, on the IO dispatcher. */
internal fun ViewModelComponent.brilaTroHelpViewModel(): BrilaTroHelpViewModel =
    BrilaTroHelpViewModel(
        userDataUseCase(),
        accountSessionUseCase(),
        DispatcherModule.ioDispatcher(),
    )

/** The offers that a new user is asked about on home. */
internal fun ActivityComponent.requestSubscriptionsDialogFragment(): RequestSubscriptionsDialogFragment =
    RequestSubscriptionsDialogFragment(appComponent.firebaseAnalyticsProvider.get())

/** Its view model: the user's data, to which the choice is saved, and the analytics, on the IO dispatcher. */
internal fun ViewModelComponent.requestSubscriptionsViewModel(): RequestSubscriptionsViewModel =
    RequestSubscriptionsViewModel(
        userDataUseCase(),
        appComponent.firebaseAnalyticsProvider.get(),
        DispatcherModule.ioDispatcher(),
    )
