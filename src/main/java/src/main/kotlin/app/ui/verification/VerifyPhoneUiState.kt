/*
 * Immutable screen state: the phone, the current code, the loading flag and the code validity.
 */
package app.ui.verification

data class VerifyPhoneUiState(
    val phone: String,
    val code: String,
    val isLoading: Boolean,
    val isValidCode: Boolean,
)
