package app.model

/**
 * The opening method chosen for collections, as the screens read it.
 */
data class ConnectionState(
    val status: CollectionEvent
)
