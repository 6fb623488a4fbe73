package zendesk.ui.compose.android.common.model

/**
 * Represents the position of a message receipt in Messaging UI.
 */
enum class MessageReceiptPosition {
    /**
     * Failure exists for both directions, but only outbound has sending and sent states.
     */
    INBOUND,
    INBOUND_FAILED,
    OUTBOUND_SENDING,
    OUTBOUND_SENT,
    OUTBOUND_FAILED,
}
