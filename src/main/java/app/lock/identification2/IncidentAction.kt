package app.lock.identification2

/**
 * What the user asks of the lock identification: identify the lock with what was entered
 * (IdentifyLock), switch to the other control method (TryOtherMethod), report an incident
 * (CreateIncident) or leave (NavigateBack).
 */
abstract class IncidentAction
