/*
 * Pairs a numeric id, a code and an address with an address id that may be null.
 */
package app.location.model2

data class LocationDomainModel(
    val id: Long,
    val locationAddressId: String?,
    val code: String,
    val address: AddressDomainModel
)
