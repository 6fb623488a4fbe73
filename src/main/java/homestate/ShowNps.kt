package homestate

import app.feature.state.HomeEvent

/** Asks the home screen to show the NPS survey. */
object ShowNps : HomeEvent()
