package com.gardato.android.data.features.collections

import com.gardato.android.data.features.collections.models.CollectionReviewDataModel
import app.domain.CollectionReview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Emits every stored review of the upstream flow as its domain model. */
class ReviewCollectionMappedFlow(
    private val upstream: Flow<CollectionReviewDataModel>,
) : Flow<CollectionReview?> {
    /**
     * Each collect starts a new upstream collection and forwards items one by one, in order,
     * without buffering.
     */
    override suspend fun collect(collector: FlowCollector<CollectionReview?>) =
        upstream.collect(ReviewCollectionMappedCollector(collector))
}
