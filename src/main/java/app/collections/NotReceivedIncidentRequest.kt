package app.collections

/** Argument for operation 10: the code of the parcel the user did not receive, if known. */
data class NotReceivedIncidentRequest(val code: String?)
