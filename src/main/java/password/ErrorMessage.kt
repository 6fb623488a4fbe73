package password

import androidx.annotation.StringRes

/** A failure of the password step, told to the user with the message of resource message. */
data class ErrorMessage(@StringRes val message: Int)
