/*
 * Converts a quick-reply log entry into an immutable list of UI options, keeping each reply's id
 * and text in their original order.
 */
package zendesk.messaging.android.internal.conversationscreen.compose

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import zendesk.messaging.android.internal.model.MessageLogEntry
import zendesk.ui.compose.android.conversation.quickreply.QuickReplyOption

internal fun MessageLogEntry.QuickReply.toQuickReplyOptionList(): ImmutableList<QuickReplyOption> {
    return replies.map { QuickReplyOption(it.id, it.text) }.toImmutableList()
}
