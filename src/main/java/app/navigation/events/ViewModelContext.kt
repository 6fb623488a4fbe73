package app.navigation.events

/** How the account's work ended: the user info failed to load, or the logout ended. */
abstract class ViewModelContext : AccountEvent()
