/*
 * Keeps in-progress collections in a Room table through the DAO, and keeps the last successful
 * collection id and the last review in a key-value store. Each saved review is also pushed into a
 * buffered channel, which collectionReview exposes as a flow, so observers learn of new reviews
 * without polling the store. The preference getters share readIfExists, which turns a missing key
 * into null instead of a default value.
 */
package com.gardato.android.data.features.collections.sources.local

import app.prefs.KeyValueStore
import com.gardato.android.data.features.collections.mappers.toCollectionInProgressEntity
import com.gardato.android.data.features.collections.mappers.toData
import com.gardato.android.data.features.collections.models.CollectionDataModel
import com.gardato.android.data.features.collections.models.CollectionReviewDataModel
import com.gardato.android.data.features.collections.sources.local.room.CollectionsInProgressDao
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

internal class CollectionsLocalDataSourceImpl(
    private val collectionsInProgressDao: CollectionsInProgressDao,
    private val sharedPrefDataSource: KeyValueStore
) : CollectionsLocalDataSource {

    /**
     * With BUFFERED capacity, reviews sent while nobody collects wait here until the buffer fills.
     */
    private val collectionReviewChannel = Channel<CollectionReviewDataModel>(
        capacity = Channel.BUFFERED
    )

    // Returns null when the key is not stored; the default value is only passed through to the store.
    @Suppress("UNCHECKED_CAST")
    private inline fun <T> KeyValueStore.readIfExists(key: String, unusedDefault: T): T? =
        if (!contains(key)) null else get(unusedDefault, key) as T

    override suspend fun getInProgressCollection(): List<CollectionDataModel> =
        collectionsInProgressDao.getAll().map { it.toData() }

    override suspend fun saveInProgressCollection(collection: CollectionDataModel) =
        collectionsInProgressDao.save(collection.toCollectionInProgressEntity())

    override suspend fun removeInProgressCollection(collectionId: Long) =
        collectionsInProgressDao.remove(collectionId)

    override fun saveLastSuccessfulCollection(collectionId: Long) {
        sharedPrefDataSource.put(collectionId.toLong(), LAST_SUCCESSFUL_COLLECTION_ID)
    }

    override fun getLastSuccessfulCollection(): Long? {
        return sharedPrefDataSource.readIfExists(LAST_SUCCESSFUL_COLLECTION_ID, 0L)
    }

    override fun clearLastSuccessfulCollection() {
        sharedPrefDataSource.remove(LAST_SUCCESSFUL_COLLECTION_ID)
    }

    override fun saveLastCollectionReview(data: CollectionReviewDataModel) {
        sharedPrefDataSource.apply {
            put(data.collectionId, LAST_COLLECTION_REVIEW_ID)
            put(data.score, LAST_COLLECTION_REVIEW_SCORE)
        }
        // The send result is ignored, so if the buffer is full the review is still stored but
        // never reaches the flow.
        collectionReviewChannel.trySend(data)
    }

    override fun getLastCollectionReview(): CollectionReviewDataModel {
        val collectionId = sharedPrefDataSource.readIfExists(LAST_COLLECTION_REVIEW_ID, 0L)
        val score = sharedPrefDataSource.readIfExists(LAST_COLLECTION_REVIEW_SCORE, 0)
        // requireNotNull throws IllegalArgumentException if either key is missing, for example
        // before any review has been saved.
        return CollectionReviewDataModel(
            collectionId = requireNotNull(collectionId),
            score = requireNotNull(score)
        )
    }

    /**
     * Each call wraps the same channel, so with several collectors every review reaches only one
     * of them rather than all.
     */
    override fun collectionReview(): Flow<CollectionReviewDataModel> {
        return collectionReviewChannel.receiveAsFlow()
    }

    /**
     * Key names in the store; renaming one leaves values saved under the old name unreachable.
     */
    companion object {
        const val LAST_SUCCESSFUL_COLLECTION_ID = "LAST_SUCCESSFUL_COLLECTION_ID"
        const val LAST_COLLECTION_REVIEW_ID = "LAST_COLLECTION_REVIEW_ID"
        const val LAST_COLLECTION_REVIEW_SCORE = "LAST_COLLECTION_REVIEW_SCORE"
    }
}
