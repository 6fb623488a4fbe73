package app.login2

/** The user forgot the password of phone: its recovery starts, with a code sent to the phone. */
data class RecoverPassword(val phone: String) : LoginEvent()
