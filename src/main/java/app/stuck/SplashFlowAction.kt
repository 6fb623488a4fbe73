package app.stuck

/** What the user (or the screen) does on the opening screen, handed to its view model. */
abstract class SplashFlowAction
