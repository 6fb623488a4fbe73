package app.di

import app.crash.CrashReporter
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.internal.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The push messaging service's token updates run on the main thread. */
val AppComponent2.mainDispatcher: CoroutineDispatcher
    get() = Dispatchers.Main

/** Where the push messaging service reports the token updates that failed. */
val AppComponent2.pushStoreProvider: Provider<CrashReporter>
    get() = eventTrackerProvider

/** The analytics that the push notifications' listener logs each notification received to. */
val AppComponent2.analyticsProvider: Provider<FirebaseAnalytics>
    get() = firebaseAnalyticsProvider
