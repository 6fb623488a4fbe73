/*
 * Produces fake ConversationEntry.ConversationItem values from DataProvider defaults.
 * createFakeConversationEntryItem is an extension on the DataProvider object, so it is called as
 * DataProvider.createFakeConversationEntryItem, and every parameter defaults to a DataProvider
 * constant, letting callers override only the fields they care about. testConversationsData calls
 * it TimesRepeat times and returns the items as an immutable list.
 */
package zendesk.ui.compose.android.utils

import java.time.LocalDateTime

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

import zendesk.core.ui.android.internal.model.ConversationEntry
import zendesk.ui.compose.android.R

const val TimesRepeat = 5

/**
 * Parameter names differ from the item's field names (participantName becomes participantsString,
 * latestMessage becomes lastMessage, dateTimeStamp becomes dateTimestamp), so check the named
 * arguments below when adding a field.
 */
internal fun DataProvider.createFakeConversationEntryItem(
    id: String = DataProvider.ConversationId,
    latestMessage: String = DataProvider.MessageText,
    formattedDateTimestampString: String = DataProvider.ConversationItemDateTimestampEndUser,
    dateTimeStamp: LocalDateTime = DateMsgBusinessUserNov,
    participantName: String = DataProvider.AppUserDisplayName,
    avatarUrl: String = DataProvider.BotAvatar,
    unreadMessages: Int = 0,
    unreadMessagesColor: Int = DataProvider.ConversationFakeColor,
    dateTimestampTextColor: Int = DataProvider.ConversationFakeColor,
    lastMessageTextColor: Int = DataProvider.ConversationFakeColor,
    conversationParticipantsTextColor: Int = DataProvider.ConversationFakeColor
): ConversationEntry.ConversationItem {
    return ConversationEntry.ConversationItem(
        id = id,
        dateTimestamp = dateTimeStamp,
        formattedDateTimestampString = formattedDateTimestampString,
        participantsString = participantName,
        avatarUrl = avatarUrl,
        lastMessage = latestMessage,
        unreadMessages = unreadMessages,
        unreadMessageTextColor = unreadMessagesColor,
        dateTimestampTextColor = dateTimestampTextColor,
        lastMessageTextColor = lastMessageTextColor,
        conversationParticipantsTextColor = conversationParticipantsTextColor
    )
}

// -------------------------- Conversations data -----------------------------------------------
internal fun testConversationsData(): ImmutableList<ConversationEntry.ConversationItem> {
    val list = mutableListOf<ConversationEntry.ConversationItem>()
    repeat(TimesRepeat) {
        // Only unreadMessagesColor is overridden, with a color resource id, so with TimesRepeat at
        // 5 the list holds five items whose field values are identical, including the id.
        list.add(
            DataProvider.createFakeConversationEntryItem(
                unreadMessagesColor = R.color.zma_color_on_primary
            )
        )
    }
    return list.toImmutableList()
}
