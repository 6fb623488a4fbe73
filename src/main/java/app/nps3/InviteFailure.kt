package app.nps3

/** The response could not be saved: the screen shows an error. */
object InviteFailure : InviteAction()
