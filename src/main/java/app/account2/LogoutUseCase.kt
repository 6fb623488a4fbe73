/*
 * Signs the user out locally: it takes the access token and clears token storage, and queues a
 * LogOutWorker request carrying that token when one existed. It then deletes the stored user,
 * notification and NPS preference keys, updates the analytics and crash reporter state, and logs
 * out of OneSignal.
 */
package app.account2

import H2.D_2
import H2.E_2
import H2.v_2
import H2.a
import H2.b
import H2.e
import H2.j
import H2.w_2
import I2.G_2
import I2.x_2
import android.os.Build
import app.userinfo.UserInfoRepository as AuthRepository
import com.gardato.auth.data.login.workers.LogOutWorker
import com.google.android.gms.internal.measurement.a
import com.google.android.gms.internal.measurement.e
import com.google.android.gms.internal.measurement.g0_2
import com.google.firebase.analytics.FirebaseAnalytics
import com.onesignal.OneSignal
import app.crash.CrashReporter
import interactor.Interactor
import java.util.Collections
import app.nps.NpsDependencies as NpsRepository
import npsdata.NpsRepositoryImpl
import npsdata.localDataSource
import npslocal.NpsLocalDataSource
import npslocal.preferences
import provider.Provider
import push.PushTokenRepository as PushRepository
import push.PushTokenRepository as PushRepositoryImpl
import app.prefs.PreferenceStore as SecurePreferences
import app.user.store.UserInfoStoreImpl as SessionLocalDataSource
import app.auth.token.CountryRepository as SessionRepositoryImpl
import app.prefs.SharedPreferencesStore as Preferences
import auth.TokenStore as TokenStorage
import tracking.AnalyticsTracker

class LogoutUseCase(
    tokenStore: PushRepositoryImpl,
    val userStore: com.facebook.d_2,
    val authRepository: AuthRepository,
    npsPreferences: NpsRepositoryImpl,
    val analyticsHolder: Provider,
    ) : Interactor() {
    val tokenStore: PushRepository = tokenStore
    val npsPreferences: NpsRepository = npsPreferences

    override suspend fun execute() {
        // Clear the stored session token and schedule the server-side logout with it
        val sessionRepository = userStore.d_3 as SessionRepositoryImpl
        val tokenStorage = sessionRepository.tokenSource as TokenStorage
        // The token is read first because clear() runs next, and the token must still be available
        // to go into the work request.
        val token = tokenStorage.getAccessToken()
        tokenStorage.clear()
        // With no token no request is queued, but all of the local cleanup below still runs.
        if (token != null) {
            val remoteDataSource = sessionRepository.signIn
            val builder: E_2 = v_2(LogOutWorker::class.java)
            val contentUriTriggers = LinkedHashSet<Any?>()
            // Content URI triggers are kept only from API 24; the set is built empty here, so both
            // branches yield no triggers.
            val triggers: Set<Any?> = if (Build.VERSION.SDK_INT >= 24) contentUriTriggers.toSet() else emptySet()
            val constraints = H2.e_2(2, false, false, false, false, -1L, -1L, triggers)
            builder.b.j = constraints
            // The request's input data carries the token under the key TOKEN.
            val pairs = arrayOf(Pair("TOKEN", token))
            val dataBuilder = c2.e_2()
            val pair = pairs[0]
            val key = pair.first
            // b takes the value first and the key second.
            dataBuilder.b(pair.second, key)
            val data: H2.h_2 = dataBuilder.a()
            builder.b.e = data
            val request: w_2 = builder.a()
            val workManager: D_2 = remoteDataSource.workManager
            val requests = Collections.singletonList(request)
            val workManagerImpl = workManager as G_2
            if (requests.isEmpty()) {
                throw IllegalArgumentException("enqueue needs at least one WorkRequest.")
            }
            x_2(workManagerImpl, null, requests, null).G()
        }

        // User info and the notification-token-registered flag are removed from two separate
        // stores, and then the pending NPS check time is removed.
        val localDataSource = authRepository.preferences as SessionLocalDataSource
        (localDataSource.preferences as SecurePreferences).remove("USER_INFO_V2_PREF_NAME")
        (localDataSource.database as Preferences).remove("NOTIFICATION_TOKEN_REGISTERED_PREF_NAME")

        (((npsPreferences as NpsRepositoryImpl).localDataSource as NpsLocalDataSource).preferences as Preferences)
            .remove("LAST_PENDING_NPS_REVIEW_CHECK_DATE_TIME")

        // Analytics and crash reporting are both reached through the tracker held by
        // analyticsHolder.
        val tracker = analyticsHolder.value as AnalyticsTracker
        val measurement = (tracker.firebaseAnalytics as FirebaseAnalytics).a
        measurement.e(g0_2(measurement, null, 0))
        (tracker.crashReporter as CrashReporter).setUserId("")

        // OneSignal logout is followed by removal of the user_id and location_id tags, and the NPS
        // never-show-again flag is removed last.
        OneSignal.logout()
        val tags = listOf("user_id", "location_id")
        OneSignal.User.removeTags(tags)

        (((npsPreferences as NpsRepositoryImpl).localDataSource as NpsLocalDataSource).preferences as Preferences)
            .remove("NEVER_SHOW_AGAIN_NPS")
    }
}
