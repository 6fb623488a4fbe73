package profileevents

/** What a user info update ends in: the updated user, or an error to show. */
sealed class UpdateUserInfoEvent {
    /** The update failed. */
    object InviteError : UpdateUserInfoEvent()

    /** The update was saved; userInfo is what the screen passes on. */
    data class UpdateSuccess(val userInfo: String) : UpdateUserInfoEvent()
}
