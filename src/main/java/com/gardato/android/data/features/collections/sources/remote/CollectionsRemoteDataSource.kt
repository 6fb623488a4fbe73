/*
 * Declares the network calls for collections: paged lists, lock opening and retries, incidents,
 * transfers, rescheduling, resets and reviews. Each call returns a parsed data model or nothing,
 * and every call is a suspend function, so callers must run it from a coroutine.
 */
package com.gardato.android.data.features.collections.sources.remote

import com.gardato.android.data.features.collections.models.CollectionDataModel
import com.gardato.android.data.features.collections.models.CollectionDetailDataModel
import com.gardato.android.data.features.collections.models.IncidentInfoDataModel
import com.gardato.android.data.features.collections.models.TransferDetailDataModel
import com.gardato.android.data.features.collections.models.TransferInfoDataModel
import com.gardato.android.data.features.lockers.models.LockControlMethodDataModel

interface CollectionsRemoteDataSource {
    /**
     * The four list calls share offset and limit paging; the interface sets no bounds on either
     * value.
     */
    suspend fun getPendingCollections(offset: Int, limit: Int): List<CollectionDataModel>

    suspend fun getErrorCollections(offset: Int, limit: Int): List<CollectionDataModel>

    suspend fun getCollectionRecent(offset: Int, limit: Int): List<CollectionDataModel>

    suspend fun getCollectionHistory(offset: Int, limit: Int): List<CollectionDataModel>

    /**
     * Returns a CollectionDataModel rather than nothing; attempts comes from the caller, so any
     * retry count is kept outside this interface.
     */
    suspend fun openLock(collectionId: Long,
                         controlMethod: LockControlMethodDataModel,
                         controlInfo: String,
                         attempts: Int): CollectionDataModel

    /**
     * rejectPackage, evsaDex and resetCollection take a transactionId. The other
     * per-item calls take a collectionId.
     */
    suspend fun rejectPackage(transactionId: Long)

    suspend fun evsaDex(transactionId: Long)

    suspend fun getCollection(collectionId : Long) : CollectionDetailDataModel

    /**
     * Keyed by the numeric collectionId, while assignTransfer and getTransferDetail take a String
     * transferId.
     */
    suspend fun getTransferInfo(collectionId : Long) : TransferInfoDataModel

    suspend fun assignTransfer(transferId: String)

    suspend fun changeCollectionDate(collectionId: Long, collectionDate: String)

    /**
     * Unlike the other incident calls, this one takes no id, only an action string and a reason
     * string.
     */
    suspend fun collectionsIncidentAction(action: String, reason : String)

    suspend fun collectionsIncident(collectionId: Long, reason : String) : IncidentInfoDataModel

    suspend fun createCollectionIncident(collectionId: Long, reason : String )

    suspend fun getTransferDetail(transferId: String): TransferDetailDataModel

    suspend fun resetCollection(transactionId: Long)

    suspend fun retryOpenLock(collectionId: Long, reason: String, attempts: Int): String

    suspend fun reviewCollection(collectionId: Long, score: Int)
}
