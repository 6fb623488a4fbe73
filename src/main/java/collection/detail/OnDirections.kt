/*
 * A UiEvent holding one address string, compared by value as data class.
 */
package collection.detail

data class OnDirections(val address: String) : UiEvent()
