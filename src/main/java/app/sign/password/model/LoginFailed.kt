package app.sign.password.model

/** The account was created, but signing in with it failed: the user logs in by hand. */
object LoginFailed : PasswordNavigation()
