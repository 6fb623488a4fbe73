/*
 * Connection state holding a required error; passes true to ConnectionState.
 */
package connection.state

data class ErrorConnection(
    val error: Throwable
): ConnectionState(true)
