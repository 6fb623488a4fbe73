package zendesk.ui.android.conversation.connectionbanner

/**
 * A data class that represents the state of the connection banner.
 * @property connectionState specifies the connection status to update the connection banner with
 */
internal data class ConnectionBannerState(
    val connectionState: ConnectionState = ConnectionState.Connected
) {
    /**
     * Each state is a singleton with a fixed string label; a banner state built without arguments
     * starts as Connected.
     */
    sealed class ConnectionState(val stateValue: String) {
        object Reconnecting : ConnectionState("Reconnecting")
        object Reconnected : ConnectionState("Reconnected")
        object Disconnected : ConnectionState("Disconnected")
        object Connected : ConnectionState("Connected")
    }
}
