/*
 * Builds a CollectionDataModel from a stored in-progress collection entity by copying all nine
 * fields in constructor order, with no conversion of carrier, status or box.
 */
package com.gardato.android.data.features.collections.mappers

import com.gardato.android.data.features.collections.models.CollectionDataModel
import com.gardato.android.data.features.collections.models.CollectionInProgressEntityModel

fun CollectionInProgressEntityModel.toData() = CollectionDataModel(
    id,
    pendingAt,
    finishedAt,
    carrier,
    status,
    box,
    openCode,
    dateChangedTo,
    expirationDate
)
