package phonecheck

import androidx.annotation.StringRes

/** One-off events of the password change's phone check. */
sealed class CheckPhoneEvent {
    /**
     * No code could be sent: message is the server's explanation, when it gave one, and messageRes
     * the screen's own.
     */
    data class ShowError(val message: String?, @StringRes val messageRes: Int) : CheckPhoneEvent()
}
