/*
 * Maps data-layer review and status models onto domain types. The status mapping is one-to-one,
 * and its when has no else branch, so a newly added data status won't compile until it is mapped
 * here.
 */
package com.gardato.android.data.features.collections.mappers

import com.gardato.android.data.features.collections.models.CollectionReviewDataModel
import com.gardato.android.data.features.collections.models.CollectionStatusDataModel
import app.domain.CollectionReview
import app.domain.CollectionStatus

/**
 * Arguments are positional, so their order must match CollectionReview's constructor.
 */
fun CollectionReviewDataModel.toDomain(): CollectionReview =
    CollectionReview(collectionId, score)

fun CollectionStatusDataModel.toDomain(): CollectionStatus =
    when (this) {
        CollectionStatusDataModel.PENDING -> CollectionStatus.PENDING
        CollectionStatusDataModel.EXPIRED -> CollectionStatus.EXPIRED
        CollectionStatusDataModel.FINISHED -> CollectionStatus.FINISHED
        CollectionStatusDataModel.ERROR -> CollectionStatus.ERROR
        CollectionStatusDataModel.EMPTY_RETRIEVAL -> CollectionStatus.EMPTY_RETRIEVAL
    }
