package com.gardato.android.service

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import di.findComponent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import notifications.PushStore
import push.ComponentManager
import session.SessionManager
import storage.PrivateRepository
import zendesk.messaging.android.push.PushNotifications
import zendesk.messaging.android.push.PushResponsibility

class PushMessagingService : FirebaseMessagingService() {

    private lateinit var tokenRegistrar: SessionManager
    private lateinit var pushStore: PushStore
    private lateinit var preferences: PrivateRepository
    private var dispatcher: CoroutineDispatcher? = null
    /**
     * SupervisorJob stops one failed token update from cancelling later ones. The scope is
     * cancelled in onDestroy.
     */
    private val serviceScope = CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())

    override fun onCreate() {
        super.onCreate()
        // Failures are swallowed. The lateinit fields then stay unset and dispatcher stays null,
        // which onNewToken checks before touching tokenRegistrar.
        runCatching {
            findComponent(applicationContext, ComponentManager::class.java).let {
                dispatcher = it.mainDispatcher
                tokenRegistrar = it.createSessionManager()
                preferences = it.createFirebaseMessagingRepository()
                pushStore = it.pushStoreProvider.get()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        serviceScope.cancel()
    }

    override fun onMessageReceived(message: RemoteMessage) {
        // Only messages that PushNotifications claims for messaging are displayed. Every other
        // push is ignored here.
        when (PushNotifications.shouldBeDisplayed(message.data)) {
            PushResponsibility.MESSAGING_SHOULD_DISPLAY -> PushNotifications.displayNotification(this, message.data)
            else -> {
                // Do nothing
            }
        }
    }

    override fun onNewToken(token: String) {
        val mainDispatcher = dispatcher ?: return
        serviceScope.launch(mainDispatcher) {
            tokenRegistrar.updatePushToken(token)
        }
    }
}
