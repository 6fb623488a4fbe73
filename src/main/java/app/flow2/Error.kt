/*
 * The failure case of ResultState; its Nothing type parameter lets it stand for any ResultState.
 */
package app.flow2

data class Error(val error: Throwable) : ResultState<Nothing>()
