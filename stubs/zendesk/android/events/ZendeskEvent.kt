/*
 * Stand-in for Zendesk's Android SDK events (zendesk.android.events), which no served package
 * provides: the events that the SDK hands its listeners.
 */
package zendesk.android.events

sealed class ZendeskEvent {
    /** The number of messaging replies the user has not read changed. */
    data class UnreadMessageCountChanged(val currentUnreadCount: Int) : ZendeskEvent()
}
