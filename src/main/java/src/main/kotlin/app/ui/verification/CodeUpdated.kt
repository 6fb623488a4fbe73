package app.ui.verification

import app.ui.verification.AccountEvent as CodeEvent

/**
 * Carries the entered code with its validity flag, so both values reach handlers together.
 */
data class CodeUpdated(
    val code: String,
    val isValidCode: Boolean,
) : CodeEvent()
