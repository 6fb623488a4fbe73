package connection.state

/**
 * A state of the connection to a lock; isError tells the error states from the lock's own events.
 */
abstract class ConnectionState(val isError: Boolean)
