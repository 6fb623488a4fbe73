/*
 * Connection state whose error may be null; passes true to ConnectionState.
 */
package connection.state

data class ErrorConnectionLost(
    val error: Throwable?
): ConnectionState(true)
