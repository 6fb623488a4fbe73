package app.lock.identification2

/**
 * What the lock identification reports to its screen: the lock identified (IdentificationSuccess),
 * an incident created (IncidentCreationSuccess) or an error message (IncidentError).
 */
abstract class IncidentResult
