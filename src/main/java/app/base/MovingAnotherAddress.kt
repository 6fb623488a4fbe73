package app.base

import app.state2.DeletionReason

/** The user is moving to another address. */
object MovingAnotherAddress : DeletionReason()
