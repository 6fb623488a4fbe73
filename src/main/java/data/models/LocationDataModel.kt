/*
 * Location record: id, optional address id, code and nested address.
 */
package data.models

data class LocationDataModel(
    val id: Long,
    val locationAddressId: String?,
    val code: String,
    val address: AddressDataModel,
)
