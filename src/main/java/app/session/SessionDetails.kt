/*
 * Holds a session identifier; as a data class, equality depends only on sessionId.
 */
package app.session

internal data class SessionDetails(
    val sessionId: String
)
