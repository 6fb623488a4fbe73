/*
 * Adapts a collection API client to the data layer's remote source for collections, transfers,
 * incidents and lock opening. Read calls pass the API result through toData mappers to return data
 * models. Several write calls instead check the raw response and throw the result of
 * toRuntimeException when it is not successful. Collection lists are fetched by status string
 * through one private helper. The first page of pending collections merges expired and pending
 * results fetched at the same time. The class keeps no mutable state beyond the injected API
 * client.
 */
package com.gardato.android.data.features.collections.sources.remote

import app.network.api.CollectionApi
import app.compose.screens.toRuntimeException
import com.gardato.android.data.features.collections.mappers.toData
import com.gardato.android.data.features.collections.models.CollectionDataModel
import com.gardato.android.data.features.collections.models.IncidentInfoDataModel
import com.gardato.android.data.features.collections.models.CollectionDetailDataModel
import com.gardato.android.data.features.collections.models.TransferDetailDataModel
import com.gardato.android.data.features.collections.models.TransferInfoDataModel
import com.gardato.android.data.features.lockers.mappers.toApi
import com.gardato.android.data.features.lockers.models.LockControlMethodDataModel
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Each method suspends and makes one API call, except getPendingCollections, which makes two on
 * its first page.
 */
internal class CollectionsRemoteDataSourceImpl(
    private val collectionsApiService: CollectionApi,
) : CollectionsRemoteDataSource {

    // region GETTERS
    private suspend fun getCollections(status: String, offset: Int, limit: Int) = collectionsApiService
        .getCollectionsByStatus(status, offset, limit)
        .toData()

    // endregion

    override suspend fun assignTransfer(transferId: String) {
        collectionsApiService.deleteTransfer(transferId)
    }

    /**
     * Returns Unit on success. A response whose raw result is not successful is turned into an
     * exception by toRuntimeException and thrown, so callers see failure only as an exception.
     * collectionsIncidentAction, evsaDex, rejectPackage and resetCollection follow the same
     * pattern.
     */
    override suspend fun changeCollectionDate(collectionId: Long, collectionDate: String) =
        collectionsApiService.changeCollectionDate(collectionId, collectionDate).let { response ->
            if (!response.raw().isSuccessful) throw response.toRuntimeException()
        }

    override suspend fun collectionsIncident(collectionId: Long, reason: String): IncidentInfoDataModel =
        collectionsApiService.collectionsIncident(collectionId, reason).let { response ->
            if (!response.raw().isSuccessful) throw response.toRuntimeException()
            // This runs only after the success check. The header lookup yields null when no
            // location header is present, and that null goes into IncidentInfoDataModel as it is.
            IncidentInfoDataModel(response.raw().headers[HEADER_LOCATION])
        }

    override suspend fun collectionsIncidentAction(action: String, reason: String) =
        collectionsApiService.collectionsIncidentAction(action, reason).let { response ->
            if (!response.raw().isSuccessful) throw response.toRuntimeException()
        }

    override suspend fun evsaDex(transactionId: Long) = collectionsApiService.evsaDex(transactionId).let { response ->
        if (!response.raw().isSuccessful) throw response.toRuntimeException()
    }

    override suspend fun createCollectionIncident(collectionId: Long, reason: String) {
        collectionsApiService.createCollectionIncident(collectionId, reason)
    }

    override suspend fun getCollection(collectionId: Long): CollectionDetailDataModel = collectionsApiService
        .getCollection(collectionId)
        .toData()

    override suspend fun getCollectionHistory(offset: Int, limit: Int): List<CollectionDataModel> =
        getCollections(HISTORY_COLLECTION, offset, limit)

    override suspend fun getCollectionRecent(offset: Int, limit: Int): List<CollectionDataModel> = collectionsApiService
        .getRecentCollections(offset, limit)
        .toData()

    override suspend fun getErrorCollections(offset: Int, limit: Int): List<CollectionDataModel> =
        getCollections(ERROR_COLLECTION, offset, limit)

    override suspend fun getPendingCollections(offset: Int, limit: Int): List<CollectionDataModel> {
        // The first page also lists the expired collections, fetched in parallel.
        return if (offset == 0) {
            // coroutineScope makes both requests children of this call. If either fails, the other
            // is cancelled and the exception propagates, so no partial list is returned.
            coroutineScope {
                val expired = async { getCollections(EXPIRED_COLLECTION, offset, limit) }
                val pending = async { getCollections(PENDING_COLLECTION, offset, limit) }

                // awaitAll keeps argument order, so expired items come before pending ones. Both
                // requests get the same limit, so with limit 20 the first page may hold up to 20
                // expired and 20 pending items.
                awaitAll(expired, pending).flatten()
            }
        } else {
            // Expired collections are requested only at offset 0. Later offsets page through
            // pending collections alone, and the offset is not shifted by the number of expired
            // items.
            getCollections(PENDING_COLLECTION, offset, limit)
        }
    }

    override suspend fun getTransferDetail(transferId: String): TransferDetailDataModel = collectionsApiService
        .getTransferDetail(transferId)
        .toData()

    override suspend fun getTransferInfo(collectionId: Long): TransferInfoDataModel = collectionsApiService
        .getTransferInfo(collectionId)
        .toData()

    override suspend fun openLock(
        collectionId: Long,
        controlMethod: LockControlMethodDataModel,
        controlInfo: String,
        attempts: Int,
    ): CollectionDataModel = collectionsApiService
        .openTransaction(collectionId, controlMethod.toApi(), controlInfo, attempts)
        .toData()

    override suspend fun rejectPackage(transactionId: Long) = collectionsApiService.rejectPackage(transactionId).let { response ->
        if (!response.raw().isSuccessful) throw response.toRuntimeException()
    }

    override suspend fun resetCollection(transactionId: Long) = collectionsApiService.resetCollection(transactionId).let { response ->
        if (!response.raw().isSuccessful) throw response.toRuntimeException()
    }

    override suspend fun retryOpenLock(collectionId: Long, reason: String, attempts: Int): String =
        collectionsApiService.retryOpenLock(collectionId, reason, attempts).toData()

    override suspend fun reviewCollection(collectionId: Long, score: Int) {
        collectionsApiService.reviewCollection(collectionId, score)
    }

    /**
     * These are the status values sent to the by-status endpoint; history is requested as
     * "finished". HEADER_LOCATION names the header read after an incident is reported.
     */
    companion object {
        const val EXPIRED_COLLECTION = "expired"
        const val PENDING_COLLECTION = "pending"
        const val HISTORY_COLLECTION = "finished"
        const val ERROR_COLLECTION = "error"
        const val HEADER_LOCATION = "location"
    }
}
