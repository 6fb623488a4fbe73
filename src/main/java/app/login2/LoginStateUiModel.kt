package app.login2

/** The sign flow's login form: the checked phone, the password typed so far and whether it is logging in. */
data class LoginStateUiModel(
    val phone: String,
    val password: String?,
    val isLoading: Boolean,
)
