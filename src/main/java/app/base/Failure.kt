package app.base

import app.state2.DeleteEvent

/** The account could not be deleted: the screen shows the error and the account stays. */
object Failure : DeleteEvent()
