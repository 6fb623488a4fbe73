/*
 * Plain value holder for a transfer detail: sender name and id, consumed flag and transaction id.
 */
package com.gardato.android.data.features.collections.models

data class TransferDetailDataModel(
    val fromUserFullName: String,
    val fromUserId: String,
    val consumed: Boolean,
    val transactionId: String,
)
