package com.gardato.android.data.features.collections

import com.gardato.android.data.features.collections.mappers.toDomain
import com.gardato.android.data.features.collections.models.CollectionReviewDataModel
import app.domain.CollectionReview
import kotlinx.coroutines.flow.FlowCollector

class ReviewCollectionMappedCollector(
    private val collector: FlowCollector<CollectionReview?>,
) : FlowCollector<CollectionReviewDataModel> {
    override suspend fun emit(value: CollectionReviewDataModel) = collector.emit(value.toDomain())
}
