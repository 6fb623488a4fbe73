/*
 * The success case of ResultState, carrying the produced value of type T.
 */
package app.flow2

data class Content<T>(val content: T) : ResultState<T>()
