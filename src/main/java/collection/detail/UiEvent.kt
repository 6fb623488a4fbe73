package collection.detail

/**
 * An event of the collection's detail screen, handed to its action handler.
 */
abstract class UiEvent
