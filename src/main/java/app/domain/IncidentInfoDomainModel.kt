/*
 * Wraps one nullable action string; equal actions make equal instances.
 */
package app.domain

data class IncidentInfoDomainModel(
    val action: String?
)
