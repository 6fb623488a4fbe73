/*
 * For every notification OneSignal hands over, logs a "notification_received" Firebase Analytics
 * event, then shows the notification.
 */
package com.gardato.android.common

import com.google.firebase.analytics.FirebaseAnalytics
import com.onesignal.notifications.INotificationReceivedEvent
import com.onesignal.notifications.INotificationServiceExtension
import dagger.hilt.android.EntryPointAccessors
import app.di.analyticsProvider
import app.di.AppComponent2 as AppComponent
import app.di.AppComponent2 as GlobalLandingEntryPoint

class NotificationListener : INotificationServiceExtension {
    /**
     * Logging runs first, so if the entry point lookup or either cast throws, display() is never
     * reached.
     */
    override fun onNotificationReceived(event: INotificationReceivedEvent) {
        ((EntryPointAccessors.fromApplication(
            event.context,
            GlobalLandingEntryPoint::class.java,
        ) as AppComponent).analyticsProvider.get() as FirebaseAnalytics)
            .logEvent("notification_received", null)
        event.notification.display()
    }
}
