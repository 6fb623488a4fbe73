/*
 * Immutable carrier record of a numeric id and a name, compared by value.
 */
package app.domain

data class CarrierDomainModel(
    val id: Long,
    val name: String
)
