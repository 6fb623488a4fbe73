/*
 * Holds a city and a first address line as an immutable value with data-class equality.
 */
package app.location.model2

data class AddressDomainModel(
    val city: String,
    val line1: String
)
