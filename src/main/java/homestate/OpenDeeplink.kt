package homestate

import app.feature.state.HomeEvent

/** The URI the activity was launched with, to be opened by the home screen. */
data class OpenDeeplink(val uri: String) : HomeEvent()
