/*
 * Incident action that carries only an info string for identification.
 */
package app.lock.identification2

data class IdentifyLock(val info: String) : IncidentAction()
