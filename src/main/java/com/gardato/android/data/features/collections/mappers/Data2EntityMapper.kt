package com.gardato.android.data.features.collections.mappers

import com.gardato.android.data.features.collections.models.CollectionDataModel
import com.gardato.android.data.features.collections.models.CollectionInProgressEntityModel

/**
 * openCode is stored as the entity's openCode. It is empty for collections mapped from
 * CollectionApiModel.
 */
fun CollectionDataModel.toCollectionInProgressEntity() =
    CollectionInProgressEntityModel(
        id = id,
        pendingAt = pendingAt,
        finishedAt = finishedAt,
        carrier = carrier,
        status = status,
        box = box,
        openCode = openCode,
        dateChangedTo = dateChangedTo,
        expirationDate = expirationDate,
    )
