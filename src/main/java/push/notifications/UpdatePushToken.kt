package push.notifications

import app.network.api.UserApi
import app.auth.token.CountryRepository as LoginRepositoryImpl
import app.crash.report
import auth.TokenStore
import com.gardato.android.service.PushMessagingService
import app.crash.CrashReporter
import push.PushTokenRepository as PushNotificationsRepositoryImpl
import zendesk.messaging.android.push.PushNotifications
import kotlin.coroutines.cancellation.CancellationException

suspend fun PushMessagingService.updatePushToken(token: String) {
    // Every failure other than cancellation, including a failed cast, is printed and reported here
    // and never reaches the caller.
    try {
        val accessToken = ((tokenRegistrar as LoginRepositoryImpl).tokenSource as TokenStore).getAccessToken()
        // Nothing is registered while no access token is stored
        if ((accessToken ?: "").isBlank()) {
            return
        }

        val session = (preferences as PushNotificationsRepositoryImpl).session
        (session.userApi as UserApi).updateDeviceInfo(token, session.deviceOs)
        // Runs only after updateDeviceInfo succeeds; a failure there skips it.
        PushNotifications.updatePushNotificationToken(token)
    } catch (exception: CancellationException) {
        throw exception
    } catch (exception: Throwable) {
        exception.printStackTrace()
        pushStore?.let { (it as CrashReporter).report(exception) }
    }
}
