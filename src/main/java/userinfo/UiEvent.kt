package userinfo

/** What the user's info screen is told once: a message to show, or a location chosen elsewhere. */
abstract class UiEvent
