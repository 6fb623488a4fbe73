/*
 * Immutable pair of a location code and its formatted address text.
 */
package app.domain

data class CollectionLocationDomainModel(
    val code: String,
    val formattedAddress: String,
)
