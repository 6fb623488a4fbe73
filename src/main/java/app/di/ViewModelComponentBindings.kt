package app.di

import app.account2.LogoutUseCase
import app.userinfo.UserInfoRepository
import push.PushTokenRepository
import tracking.AnalyticsTracker

/** The user's data: the profile repository, which keeps the user info and refreshes it from the API. */
fun ViewModelComponent.userDataUseCase(): UserInfoRepository = AppComponent2.provideProfileRepository(appComponent)

/**
 * The logout: the push token repository, the account holder whose session manager keeps the
 * token, the profile repository, the NPS repository and the trackers, made when first used.
 */
fun ViewModelComponent.accountSessionUseCase(): LogoutUseCase =
    LogoutUseCase(
        appComponent.collectionsRemoteApiProvider.get() as PushTokenRepository,
        appComponent.dataStoreProvider.get() as com.facebook.d_2,
        AppComponent2.provideProfileRepository(appComponent),
        AppComponent2.npsRepository(appComponent),
        lazy { AnalyticsTracker(appComponent.firebaseAnalyticsProvider.get(), appComponent.eventTrackerProvider.get()) },
    )
