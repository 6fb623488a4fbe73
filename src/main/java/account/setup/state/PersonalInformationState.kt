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
    val title: Title,
) {
    /** True when any of the fields is flagged with an error. */
    val hasErrors: Boolean
        get() = nameError || surnameError || emailError != FieldValidationError.None
}
