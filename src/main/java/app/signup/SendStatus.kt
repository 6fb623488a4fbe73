package app.signup

/** The outcomes of the code step that move the sign flow on. */
sealed class SendStatus
