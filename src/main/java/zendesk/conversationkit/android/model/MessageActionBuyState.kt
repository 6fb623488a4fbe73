package zendesk.conversationkit.android.model

import kotlinx.serialization.Serializable

/**
 * Represents Buy Action's state which can be either [OFFERED] or [PAID].
 */
@Serializable
public enum class MessageActionBuyState {

    /**
     * Action to Buy is only offered.
     */
    OFFERED,

    /**
     * Action to Buy is completed.
     */
    PAID
}
