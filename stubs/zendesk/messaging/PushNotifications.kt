/*
 * Stand-in for the push API of Zendesk's messaging SDK (zendesk.messaging.android.push), which no
 * served package provides and whose service can't be had here. It tells the pushes of messaging
 * (those that carry "smoochNotification") from the others, shows a messaging reply as a
 * notification on the SDK's channel, and keeps the device's push token for the started instance.
 * Without the SDK's conversation screen, tapping the notification opens the app.
 */
package zendesk.messaging.android.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import org.json.JSONObject
import zendesk.android.Zendesk

/** Who should handle a push: messaging shows it, messaging keeps it to itself, or it isn't messaging's. */
enum class PushResponsibility { MESSAGING_SHOULD_DISPLAY, MESSAGING_SHOULD_NOT_DISPLAY, NOT_FROM_MESSAGING }

object PushNotifications {

    const val CHANNEL_ID = "zendesk_messaging"
    private const val CHANNEL_NAME = "Messages"
    private const val MARKER = "smoochNotification"

    /** The push token that the started instance registers for the user's conversations; null before any. */
    @Volatile
    var pushToken: String? = null
        private set

    /**
     * A push of messaging is shown when Zendesk has started and it carries a message with text;
     * one without (a conversation's other events) is messaging's, not shown.
     */
    @JvmStatic
    fun shouldBeDisplayed(messageData: Map<String, String>): PushResponsibility {
        if (!messageData.containsKey(MARKER)) return PushResponsibility.NOT_FROM_MESSAGING
        val started = runCatching { Zendesk.instance }.isSuccess
        val text = message(messageData)?.optString("text").orEmpty()
        return if (started && text.isNotBlank()) PushResponsibility.MESSAGING_SHOULD_DISPLAY else PushResponsibility.MESSAGING_SHOULD_NOT_DISPLAY
    }

    /** Shows the message as a notification of its conversation: the author's name over the text. */
    @JvmStatic
    fun displayNotification(context: Context, messageData: Map<String, String>) {
        val message = message(messageData) ?: return
        val manager = checkNotNull(context.getSystemService(NotificationManager::class.java))
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH))
        }
        val open = context.packageManager.getLaunchIntentForPackage(context.packageName)
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.stat_notify_chat)
            .setContentTitle(message.optString("name"))
            .setContentText(message.optString("text"))
            .setAutoCancel(true)
            .apply {
                open?.let {
                    setContentIntent(PendingIntent.getActivity(context, 0, it, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
                }
            }
            .build()
        manager.notify(messageData["conversationId"].orEmpty().hashCode(), notification)
    }

    @JvmStatic
    fun updatePushNotificationToken(pushNotificationToken: String) {
        pushToken = pushNotificationToken
        Log.i("Zendesk", "Push token registered for messaging")
    }

    private fun message(messageData: Map<String, String>): JSONObject? =
        messageData["message"]?.let { runCatching { JSONObject(it) }.getOrNull() }
}
