package changepassword

/** The change-password screen's state: whether the new password is being sent. */
data class ChangePasswordState(
    val isLoading: Boolean,
)
