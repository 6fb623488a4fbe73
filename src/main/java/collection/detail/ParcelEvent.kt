package collection.detail

/**
 * An event of the collection's detail screen that carries no value of its own screen state.
 */
abstract class ParcelEvent : UiEvent()
