/*
 * Connection state holding a non-null error; passes true to ConnectionState.
 */
package connection.state

data class ErrorOpeningBlocked(
    val error: Throwable
): ConnectionState(true)
