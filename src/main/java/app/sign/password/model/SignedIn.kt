package app.sign.password.model

/** The password is set and the user is signed in, with the session's tokens stored. */
object SignedIn : PasswordNavigation()
