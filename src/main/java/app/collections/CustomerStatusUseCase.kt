/*
 * Classifies a customer from their collection history and reviews. The first check is a review of
 * 4 or more on the last successful collection. The second is whether that collection is the only
 * finished one. Otherwise the customer has no status.
 */
package app.collections

import app.domain.CollectionDomainPage
import app.domain.CollectionStatus
import app.domain.CustomerStatus
import app.map.ConfigTask
import com.gardato.android.data.features.collections.CollectionsRepositoryImpl

class CustomerStatusUseCase(private val repository: CollectionsRepositoryImpl) : ConfigTask() {
    private suspend fun getFinishedCollections(): CollectionDomainPage {
        val history = repository.getCollectionHistory(0, 10)
        val collections = history.filter {
            it.status == CollectionStatus.EXPIRED || it.status == CollectionStatus.FINISHED
        }
        // True when the fetched page was full (10 of 10), so more history may exist.
        val pageCount = history.size == 10
        return CollectionDomainPage(collections, pageCount)
    }

    private suspend fun isLastCollectionReviewed(): Boolean {
        val lastSuccessfulCollection = repository.getLastSuccessfulCollection()
        val lastReviewCollection = repository.lastReviewCollection()
        val lastCollectionRatingIsAvailable = lastSuccessfulCollection != null && lastReviewCollection != null
        // True only when both values exist, the last successful collection equals the review's
        // collectionId, and the rating is at least 4; a rating of 3 gives false.
        return lastCollectionRatingIsAvailable && lastSuccessfulCollection == lastReviewCollection!!.collectionId && lastReviewCollection.rating >= 4
    }

    private suspend fun getSingleCollectionId(): Boolean {
        val lastSuccessfulCollectionId = repository.getLastSuccessfulCollection() ?: return false
        // Null if the history fetch fails or the finished list does not hold exactly one item,
        // which makes the result false.
        val singleCollectionId = runCatching { getFinishedCollections() }
            .map { it.items.takeIf { col -> col.size == 1 }?.firstOrNull()?.id }
            .getOrNull()
        return lastSuccessfulCollectionId == singleCollectionId
    }

    override suspend fun getCustomerStatus(): CustomerStatus {
        return when {
            // This check runs first, so a reviewed customer is never reported as FirstPickup.
            isLastCollectionReviewed() -> CustomerStatus.HappyCustomer
            getSingleCollectionId() -> CustomerStatus.FirstPickup
            else -> CustomerStatus.None
        }
    }
}
