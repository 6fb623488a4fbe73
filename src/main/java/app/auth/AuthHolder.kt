package app.auth

/** The step the NPS screen is at. */
abstract class AuthHolder
