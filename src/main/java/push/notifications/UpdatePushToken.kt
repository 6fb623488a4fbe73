package push.notifications

import app.network.api.UserApi
import auth.TokenStore
import com.gardato.android.service.PushMessagingService
import crash.CrashReporter
import login.LoginRepositoryImpl
import push.PushNotificationsRepositoryImpl
import zendesk.messaging.android.push.PushNotifications

suspend fun PushMessagingService.updatePushToken(token: String) {
    // Every failure, including a failed cast, is printed and reported here and never reaches the
    // caller.
    try {
        val accessToken = ((loginRepository as LoginRepositoryImpl).tokenSource as TokenStore).accessToken
        // Nothing is registered while no access token is stored
        if ((accessToken ?: "").isBlank()) {
            return
        }

        val session = (pushNotificationsRepository as PushNotificationsRepositoryImpl).session
        (session.userApi as UserApi).updateDeviceInfo(token, session.locale as String)
        // Runs only after updateDeviceInfo succeeds; a failure there skips it.
        PushNotifications.updatePushNotificationToken(token)
    } catch (exception: Throwable) {
        exception.printStackTrace()
        pushStore?.let { (it as CrashReporter).report(exception) }
    }
}
