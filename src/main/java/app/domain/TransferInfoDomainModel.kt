/*
 * Wraps a single transfer id string in a value-compared data class.
 */
package app.domain

data class TransferInfoDomainModel(
    val transferId: String
)
