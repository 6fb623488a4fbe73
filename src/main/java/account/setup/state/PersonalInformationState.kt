package account.setup.state

/**
 * Each field keeps its own error flag. emailError is valid only when it is None, which hasErrors
 * relies on.
 */
data class PersonalInformationState(
    val address: String,
    val name: String,
    val nameError: Boolean,
    val surname: String,
    val surnameError: Boolean,
    val email: String,
    val emailError: FieldValidationError,
    val emailSuggestions: List<String>,
    val termsAndConditions: Boolean,
    val loading: Boolean,
    val title: SetupStep,
    /** Whether the user agrees to receive the app's communications. */
    val acceptsCommunications: Boolean = false,
    /** Whether the user agrees to receive third parties' communications. */
    val acceptsThirdPartyCommunications: Boolean = false,
    /** The id of the location picked for the account, whose address is [address]. */
    val locationId: Long? = null,
) {
    /** True when any of the fields is flagged with an error. */
    val hasErrors: Boolean
        get() = nameError || surnameError || emailError != FieldValidationError.None
}
