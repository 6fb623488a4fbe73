package app.navigation.events

/** What the account screen tells its fragment: a tap on the screen or how a load or logout ended. */
abstract class AccountEvent
