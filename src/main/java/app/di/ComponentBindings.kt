package app.di

import app.review2.NpsReviewChecker
import app.settings.ConfigRepository
import com.google.android.play.core.appupdate.AppUpdateManager
import environment.EnvironmentRepository
import javax.inject.Provider

/** The account holder: sign-up, the device account's tokens, the language and the session. */
fun AppComponent2.Companion.accountRepository(c: AppComponent2): com.facebook.d_2 =
    AppComponent2.provideFacebookComponent(c)

/** The NPS review repository. */
fun AppComponent2.Companion.npsRepository(c: AppComponent2): NpsReviewChecker =
    AppComponent2.provideOrdersRepository(c)

/** The settings are the remote config. */
fun AppComponent2.Companion.settingsRepository(c: AppComponent2): ConfigRepository = c.remoteConfig()

fun AppComponent2.remoteConfigRepository(): ConfigRepository = remoteConfig()

/** What the version checker asks about the running app: the store's update manager. */
fun AppComponent2.appInfo(): AppUpdateManager = appUpdateManager()

/** The environment storage is the scoped environment repository. */
val AppComponent2.environmentStorageProvider: Provider<EnvironmentRepository>
    get() = Provider { environmentRepository.get() as EnvironmentRepository }
