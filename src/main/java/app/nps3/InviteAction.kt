package app.nps3

/** What the NPS screen is asked to do once the view model has handled an action. */
sealed class InviteAction
