/*
 * A UiEvent carrying the chosen CollectionMethod, compared by value as data class.
 */
package collection.detail

data class OnMethodSelected(val method: CollectionMethod) : UiEvent()
