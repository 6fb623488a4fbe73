package app.feature.state

/**
 * One-off event of the home screen, sent by the view model and handled once by the screen.
 */
abstract class HomeEvent
