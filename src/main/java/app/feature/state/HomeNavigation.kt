package app.feature.state

/**
 * Where the home screen asks to go: the history, the account, the know-more notice, a row's
 * detail, or the list's own refresh and next page.
 */
abstract class HomeNavigation
