package com.gardato.android

import android.app.Notification
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import stubs.server.BackendServer
import zendesk.messaging.android.push.PushNotifications

@RunWith(GardatoTestRunner::class)
class PushTest {

    /** Waits until the backend stand-in holds a device token for [phone], or [millis] have passed. */
    private fun deviceToken(phone: String, millis: Long = 3000): String? {
        val end = System.currentTimeMillis() + millis
        while (BackendServer.user(phone)!!["device_token"] == null && System.currentTimeMillis() < end) AppDriver.idle(100)
        return BackendServer.user(phone)!!["device_token"] as String?
    }

    @Test
    fun aNewTokenOfASignedInUserReachesTheServerAndThenMessaging() {
        AppDriver.logIn("600131001", "Notify131")

        AppDriver.pushService().onNewToken("fcm-token-131")

        assertEquals("fcm-token-131", deviceToken("+34600131001"))
        assertEquals("android", BackendServer.user("+34600131001")!!["device_os"])
        AppDriver.idle(500)
        assertEquals("fcm-token-131", PushNotifications.pushToken)
    }

    @Test
    fun aMessagingReplyIsShownAsANotificationThatOpensTheApp() {
        AppDriver.logIn("600131001", "Notify131")

        AppDriver.pushMessagingReply("Laura", "Your parcel is on its way")

        val notification = AppDriver.notifications().single()
        assertEquals(PushNotifications.CHANNEL_ID, notification.channelId)
        assertEquals("Laura", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Your parcel is on its way", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // Tapped, it opens the app, which shows the signed-in user's home (with nothing to collect).
        val activity = AppDriver.openNotification("Your parcel is on its way")
        AppDriver.idle(2500)
        assertTrue(AppDriver.texts(activity).toString(), activity.getString(R.string.home_empty_title) in AppDriver.texts(activity))
    }

    @Test
    fun onlyMessagingPushesWithTextAreShown() {
        AppDriver.logIn("600131001", "Notify131")

        // Another service's push, and a messaging one without a message, are not shown.
        AppDriver.push(mapOf("title" to "Offer", "body" to "A locker near you"))
        AppDriver.push(mapOf("smoochNotification" to "true", "conversationId" to "conversation-1"))

        assertEquals(emptyList<Notification>(), AppDriver.notifications())
    }

    @Test
    fun aTokenIsSentOnlyWithASessionAndHandedToMessagingOnlyOnceTheServerHasIt() {
        // Signed out (the app opened on its onboarding): the token is kept from the server and from messaging.
        AppDriver.launch()
        AppDriver.idle(2500)
        AppDriver.pushService().onNewToken("fcm-token-signed-out")
        AppDriver.idle(1000)
        assertNotEquals("fcm-token-signed-out", PushNotifications.pushToken)

        AppDriver.logIn("600131002", "Notify132")
        val service = AppDriver.pushService()
        // The server down, the update fails: the failure is reported and messaging isn't told.
        BackendServer.stop()
        try {
            service.onNewToken("fcm-token-132-lost")
            AppDriver.idle(1500)
        } finally {
            BackendServer.start()
        }
        assertEquals(null, deviceToken("+34600131002", 0))
        assertNotEquals("fcm-token-132-lost", PushNotifications.pushToken)

        // The failed update doesn't stop the service's next one, which gets through.
        service.onNewToken("fcm-token-132")
        assertEquals("fcm-token-132", deviceToken("+34600131002"))
        AppDriver.idle(500)
        assertEquals("fcm-token-132", PushNotifications.pushToken)
    }
}
