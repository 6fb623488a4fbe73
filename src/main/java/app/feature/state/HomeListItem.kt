package app.feature.state

/**
 * One row of the home list: a header, a collection, a return or a group of them.
 */
abstract class HomeListItem
