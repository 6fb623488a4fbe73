package app.account.models

/** The update failed: the server's [message], or null when it gave none. */
data class UpdateErrorAction(val message: String?) : SizeDefaults()
