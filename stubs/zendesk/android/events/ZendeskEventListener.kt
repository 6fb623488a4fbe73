/*
 * Stand-in for Zendesk's Android SDK listener (zendesk.android.events.ZendeskEventListener), which
 * no served package provides.
 */
package zendesk.android.events

fun interface ZendeskEventListener {
    fun onEvent(zendeskEvent: ZendeskEvent)
}
