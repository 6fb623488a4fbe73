/*
 * Receives Firebase Cloud Messaging callbacks. Incoming messages that the messaging SDK claims are
 * displayed through it and all others are ignored. New tokens are passed to updatePushToken.
 * Dependencies come from the application's Hilt component in onCreate; if that lookup throws, the
 * failure is swallowed, dispatcher stays null and new tokens are ignored. Token work runs in a
 * scope owned by the service and cancelled in onDestroy.
 */
package com.gardato.android.service

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.EntryPointAccessors.fromApplication as findComponent
import app.di.mainDispatcher
import app.di.pushStoreProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.crash.CrashReporter as PushStore
import app.di.AppComponent2 as ComponentManager
import app.auth.token.CountryRepository as SessionManager
import push.PushTokenRepository as PrivateRepository
import push.notifications.updatePushToken
import zendesk.messaging.android.push.PushNotifications
import zendesk.messaging.android.push.PushResponsibility

class PushMessagingService : FirebaseMessagingService() {

    internal lateinit var tokenRegistrar: SessionManager
    internal lateinit var pushStore: PushStore
    internal lateinit var preferences: PrivateRepository
    private var dispatcher: CoroutineDispatcher? = null
    /**
     * SupervisorJob keeps one failed token update from cancelling the scope for the updates that
     * follow.
     */
    private val serviceScope = CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())

    override fun onCreate() {
        super.onCreate()
        runCatching {
            findComponent(applicationContext, ComponentManager::class.java).let {
                tokenRegistrar = it.createSessionManager()
                preferences = it.createFirebaseMessagingRepository()
                pushStore = it.pushStoreProvider.get()
                dispatcher = it.mainDispatcher
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        serviceScope.cancel()
    }

    override fun onMessageReceived(message: RemoteMessage) {
        when (PushNotifications.shouldBeDisplayed(message.data)) {
            PushResponsibility.MESSAGING_SHOULD_DISPLAY -> PushNotifications.displayNotification(this, message.data)
            else -> {
                // Do nothing
            }
        }
    }

    override fun onNewToken(token: String) {
        // dispatcher is assigned last in onCreate, so a non-null value means the earlier
        // assignments all succeeded; otherwise the token is dropped.
        val mainDispatcher = dispatcher ?: return
        serviceScope.launch(mainDispatcher) {
            updatePushToken(token)
        }
    }
}
