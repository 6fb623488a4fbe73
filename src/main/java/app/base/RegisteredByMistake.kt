package app.base

import app.state2.DeletionReason

/** The user signed up by mistake. */
object RegisteredByMistake : DeletionReason()
