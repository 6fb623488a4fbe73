/*
 * Holds a transfer id as a plain value with no JSON mapping.
 */
package com.gardato.android.data.features.collections.models

data class TransferInfoDataModel(
    val transferId: String,
)
