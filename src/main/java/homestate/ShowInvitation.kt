package homestate

import app.feature.state.HomeEvent

/** Asks the home screen to show the invitation to a new user. */
object ShowInvitation : HomeEvent()
