package app.sign.password.model

/** Where the password step leads once its request is done. */
sealed class PasswordNavigation
