package app.nps3

/** The survey is over, sent or closed: the screen closes. */
object InviteDismissed : InviteAction()
