package com.gardato.android.common

import com.google.firebase.analytics.FirebaseAnalytics
import com.onesignal.notifications.INotificationReceivedEvent
import com.onesignal.notifications.INotificationServiceExtension
import coroutines.CoroutineUtils
import di.AppComponent
import entrypoints.GlobalLandingEntryPoint

class NotificationListener : INotificationServiceExtension {
    /**
     * The event is logged before display() is called, so an analytics lookup failure prevents the
     * notification from being shown.
     */
    override fun onNotificationReceived(event: INotificationReceivedEvent) {
        ((CoroutineUtils.getEntryPoint(
            event.context,
            GlobalLandingEntryPoint::class.java,
        ) as AppComponent).analyticsProvider.get() as FirebaseAnalytics)
            .logEvent("notification_received", null)
        event.notification.display()
    }
}
