/*
 * Fixed sample values for building fake conversation data; the display names are compile-time
 * concatenations of the name constants, so AppUserDisplayNameBusiness is "Acme Support".
 */
package zendesk.ui.compose.android.utils

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

internal object DataProvider {
    const val ConversationFakeColor = 1111111
    const val ConversationId = "79b49c4d-29a7-4137-9c03-33e0fad3bae3"
    const val MessageText = "Sample text"
    const val BotAvatar = "www.defaultUrl.com"
    const val DateTimezoneId = "GMT"
    /**
     * The instant is converted in the fixed GMT zone, so the resulting date and time do not depend
     * on the device's time zone.
     */
    val DateMsgBusinessUserNov: LocalDateTime = LocalDateTime.ofInstant(
        Instant.ofEpochMilli(1668956878000),
        ZoneId.of(DateTimezoneId) // mocked timestamp
    )
    const val ConversationItemDateTimestampEndUser = "Nov 21"
    const val AppUserNameBusiness = "Acme"
    const val AppUserSurnameBusiness = "Support"
    const val AppUserDisplayNameBusiness = "$AppUserNameBusiness $AppUserSurnameBusiness"
    const val AppUserName = "Name"
    const val AppUserSurname = "Surname"
    const val AppUserDisplayName = "$AppUserName $AppUserSurname"
}
