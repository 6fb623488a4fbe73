package com.gardato.android.presentation.features.account.settings

/** What the notification settings' screen is told once. */
sealed class NotificationsEvent {
    /** A change was not saved: the settings show as they were. */
    object ShowError : NotificationsEvent()
}
