package userinfo

/** What the user's info screen asks its fragment to do: go back, or open one of its entries. */
sealed class UserAction {
    object GoBack : UserAction()
    object GoToDeleteAccount : UserAction()
    object GoToUpdateEmail : UserAction()
    object GoToUpdateLocation : UserAction()
    object GoToUpdateName : UserAction()

    /** The password's change, for the account's [phone]. */
    data class GoToUpdatePassword(val phone: String) : UserAction()
}
