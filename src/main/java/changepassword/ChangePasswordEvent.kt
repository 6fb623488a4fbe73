package changepassword

import androidx.annotation.StringRes

/** One-off events of the change-password screen. */
sealed class ChangePasswordEvent {
    /** The new password is set. */
    object PasswordChanged : ChangePasswordEvent()

    /** The password was not changed; message is the server's explanation, when it gave one. */
    data class ShowError(val message: String?, @StringRes val messageRes: Int) : ChangePasswordEvent()
}
