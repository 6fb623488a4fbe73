package app.base

import app.state2.DeletionReason

/** The user would rather have the parcels delivered by hand. */
object HandDelivery : DeletionReason()
