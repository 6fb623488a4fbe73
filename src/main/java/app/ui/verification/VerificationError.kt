package app.ui.verification

import androidx.annotation.StringRes

/**
 * The code was not accepted: message is the server's explanation, when it gave one, and
 * messageRes the screen's own.
 */
data class VerificationError(
    val message: String?,
    @StringRes val messageRes: Int,
) : AccountEvent()
