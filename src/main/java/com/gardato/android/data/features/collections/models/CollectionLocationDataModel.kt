/*
 * Location code and formatted address for data-layer models, with no JSON annotations.
 */
package com.gardato.android.data.features.collections.models

data class CollectionLocationDataModel(
    val code: String,
    val formattedAddress: String,
)
