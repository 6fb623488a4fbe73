package app.collections

/** Argument for operation 11: the collection whose box was found empty. */
data class EmptyRetrievalIncidentRequest(val code: Long)
