/*
 * Plain value holding an address's city and first street line.
 */
package data.models

data class AddressDataModel(
    val city: String,
    val line1: String,
)
