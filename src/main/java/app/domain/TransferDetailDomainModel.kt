/*
 * Immutable transfer record: sender name and id, transaction id, consumed flag.
 */
package app.domain

data class TransferDetailDomainModel(
    val fromUserName: String,
    val fromUserId: String,
    val consumed: Boolean,
    val transactionId: String
)
