package notifications

/**
 * The notification settings: whether the phone lets the app notify, and which communications the
 * user accepts by email, from the app's maker and from third parties; whether a change runs.
 */
data class NotificationsUiModel(
    val pushEnabled: Boolean,
    val emailCommunications: Boolean,
    val gardatoCommunications: Boolean,
    val thirdPartyCommunications: Boolean,
    val isLoading: Boolean,
)

/** Before the settings are read: nothing accepted. */
val DefaultNotificationsUiModel = NotificationsUiModel(
    pushEnabled = false,
    emailCommunications = false,
    gardatoCommunications = false,
    thirdPartyCommunications = false,
    isLoading = false,
)
