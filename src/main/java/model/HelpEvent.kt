package model

/** What the no-parcels help tells its screen once: the user logged out, or a call failed. */
sealed class HelpEvent {
    object Logout : HelpEvent()

    object LogoutError : HelpEvent()

    object UnknownError : HelpEvent()
}
