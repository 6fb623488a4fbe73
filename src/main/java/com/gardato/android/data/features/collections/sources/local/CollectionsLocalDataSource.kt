/*
 * Declares local storage for collections: suspending calls that list, save and remove in-progress
 * collections, plain calls for the last successful collection id and the last review, and a flow
 * of reviews.
 */
package com.gardato.android.data.features.collections.sources.local

import com.gardato.android.data.features.collections.models.CollectionDataModel
import com.gardato.android.data.features.collections.models.CollectionReviewDataModel
import kotlinx.coroutines.flow.Flow

interface CollectionsLocalDataSource {

    suspend fun getInProgressCollection(): List<CollectionDataModel>

    suspend fun saveInProgressCollection(collection: CollectionDataModel)

    suspend fun removeInProgressCollection(collectionId: Long)

    fun saveLastSuccessfulCollection(collectionId: Long)

    /**
     * Null stands for no stored id.
     */
    fun getLastSuccessfulCollection(): Long?

    fun clearLastSuccessfulCollection()

    fun saveLastCollectionReview(data: CollectionReviewDataModel)

    fun getLastCollectionReview(): CollectionReviewDataModel

    fun collectionReview(): Flow<CollectionReviewDataModel>
}
