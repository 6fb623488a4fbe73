package zendesk.conversationkit.android.model

import kotlinx.serialization.Serializable

@Serializable
/**
 * The size of messages in carousel
 */
public enum class MessageItemSize {
    COMPACT,
    LARGE
}
