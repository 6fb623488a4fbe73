package com.gardato.android.data.features.collections

import com.gardato.android.data.features.collections.mappers.toData
import com.gardato.android.data.features.collections.mappers.toDomain
import com.gardato.android.data.features.collections.sources.local.CollectionsLocalDataSource
import com.gardato.android.data.features.collections.sources.remote.CollectionsRemoteDataSource
import com.gardato.android.data.features.lockers.mappers.toData
import com.gardato.android.data.features.lockers.mappers.toDomain
import com.gardato.android.domain.features.lockers.models.LockControlMethodDomainModel
import app.domain.CollectionCategory
import app.domain.CollectionDetailDomainModel
import app.domain.CollectionDomainModel
import app.domain.CollectionReview
import app.domain.IncidentInfoDomainModel
import app.domain.OpeningReason
import app.domain.TransferDetailDomainModel
import app.domain.TransferInfoDomainModel
import errors.toNetworkError
import kotlinx.coroutines.flow.Flow
import app.collections.CollectionsRepository

class CollectionsRepositoryImpl(
    private val remote: CollectionsRemoteDataSource,
    private val local: CollectionsLocalDataSource,
) : CollectionsRepository {
    /**
     * Any Throwable from the remote call is caught and rethrown as converted by toNetworkError, so
     * callers get that form rather than the raw exception.
     */
    override suspend fun assignTransfer(transferId: String) {
        try {
            remote.assignTransfer(transferId)
        } catch (e: Throwable) {
            throw e.toNetworkError()
        }
    }

    override suspend fun changeCollectionDate(
        collectionId: Long,
        collectionDate: String,
    ) {
        remote.changeCollectionDate(collectionId, collectionDate)
    }

    override suspend fun clearLastSuccessfulCollection() {
        local.clearLastSuccessfulCollection()
    }

    override suspend fun collectionsIncident(
        collectionId: Long,
        reason: CollectionCategory,
    ): IncidentInfoDomainModel {
        // The conversion runs outside any try, so neither a mapping failure nor a remote failure
        // is passed through toNetworkError here.
        val category = reason.toData()
        return remote.collectionsIncident(collectionId, category).toDomain()
    }

    override suspend fun collectionsIncidentAction(
        action: String,
        reason: CollectionCategory,
    ) {
        val category = reason.toData()
        remote.collectionsIncidentAction(action, category)
    }

    override suspend fun evsaDex(collectionId: Long) {
        remote.evsaDex(collectionId)
    }

    override suspend fun createCollectionIncident(
        collectionId: Long,
        reason: CollectionCategory,
    ) {
        try {
            // The conversion sits inside the try, so a failure in reason.toData() is also rethrown
            // through toNetworkError, unlike collectionsIncident.
            val category = reason.toData()
            remote.createCollectionIncident(collectionId, category)
        } catch (e: Throwable) {
            throw e.toNetworkError()
        }
    }

    override suspend fun getCollection(collectionId: Long): CollectionDetailDomainModel =
        try {
            remote.getCollection(collectionId).toDomain()
        } catch (e: Throwable) {
            throw e.toNetworkError()
        }

    override suspend fun getCollectionHistory(
        offset: Int,
        limit: Int,
    ): List<CollectionDomainModel> =
        remote.getCollectionHistory(offset, limit).map {
            it.toDomain()
        }

    override suspend fun getCollectionRecent(
        offset: Int,
        limit: Int,
    ): List<CollectionDomainModel> =
        remote.getCollectionRecent(offset, limit).map {
            it.toDomain()
        }

    override suspend fun getErrorCollections(
        offset: Int,
        limit: Int,
    ): List<CollectionDomainModel> =
        remote.getErrorCollections(offset, limit).map {
            it.toDomain()
        }

    /**
     * Reads only local storage, so the result holds whatever saveInProgressCollection stored and
     * removeInProgressCollection has not yet deleted.
     */
    override suspend fun getInProgressCollection(): List<CollectionDomainModel> =
        local.getInProgressCollection().map { it.toDomain() }

    /**
     * Returns null when the local source holds no id.
     */
    override suspend fun getLastSuccessfulCollection(): Long? = local.getLastSuccessfulCollection()

    override suspend fun getPendingCollections(
        offset: Int,
        limit: Int,
    ): List<CollectionDomainModel> =
        remote.getPendingCollections(offset, limit).map {
            it.toDomain()
        }

    override suspend fun getTransferDetail(transferId: String): TransferDetailDomainModel =
        remote.getTransferDetail(transferId).toDomain()

    override suspend fun getTransferInfo(collectionId: Long): TransferInfoDomainModel =
        remote.getTransferInfo(collectionId).toDomain()

    /**
     * This call is not suspending, and runCatching turns any failure from the local read or its
     * mapping into null, so a missing or unreadable review gives null.
     */
    override fun lastReviewCollection(): CollectionReview? =
        runCatching { local.getLastCollectionReview().toDomain() }.getOrNull()

    override suspend fun openLock(
        collectionId: Long,
        controlMethod: LockControlMethodDomainModel,
        controlInfo: String,
        attempts: Int,
    ): CollectionDomainModel =
        try {
            // The mapping is inside the try, so a conversion failure is rethrown through
            // toNetworkError like a remote failure.
            val method = controlMethod.toData()
            remote
                .openLock(collectionId, method, controlInfo, attempts)
                .toDomain()
        } catch (e: Throwable) {
            throw e.toNetworkError()
        }

    override suspend fun rejectPackage(collectionId: Long) {
        remote.rejectPackage(collectionId)
    }

    override suspend fun removeInProgressCollection(collectionId: Long) {
        local.removeInProgressCollection(collectionId)
    }

    override suspend fun resetCollection(collectionId: Long) {
        remote.resetCollection(collectionId)
    }

    override suspend fun retryOpenLock(
        collectionId: Long,
        reason: OpeningReason,
        attempts: Int,
    ): String =
        try {
            // The String result of the remote call is returned unchanged.
            val data = reason.toData()
            remote.retryOpenLock(collectionId, data, attempts)
        } catch (e: Throwable) {
            throw e.toNetworkError()
        }

    /**
     * The wrapper does nothing until it is collected, and each collection starts a new collection
     * of the local flow, mapping every emitted value.
     */
    override fun reviewCollection(): Flow<CollectionReview?> = ReviewCollectionMappedFlow(local.collectionReview())

    override suspend fun reviewCollection(data: CollectionReview) {
        // The remote call comes first: if it throws, the local save is skipped, so the stored last
        // review is always one the remote call accepted.
        remote.reviewCollection(data.id, data.review)
        local.saveLastCollectionReview(data.toData())
    }

    override suspend fun saveInProgressCollection(collection: CollectionDomainModel) {
        // The domain model is converted to its data form before it is stored, and
        // getInProgressCollection converts it back.
        local.saveInProgressCollection(collection.toData())
    }

    override suspend fun saveLastSuccessfulCollection(collectionId: Long) {
        local.saveLastSuccessfulCollection(collectionId)
    }
}
