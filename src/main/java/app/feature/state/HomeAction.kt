package app.feature.state

/**
 * An action of the home screen that the screen carries out itself: asking for the notifications'
 * permission, telling of an unsupported link, an invite, a collection in progress, or none.
 */
abstract class HomeAction
