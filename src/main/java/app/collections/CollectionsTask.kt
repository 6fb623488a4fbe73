/*
 * Routes one untyped params value to a single repository call, chosen by the operationId fixed at
 * construction. dispatch casts params to the type its branch expects. It then calls the repository
 * directly or goes through a helper. runForId and runForCode check operationId again to split ids
 * that share a parameter type. The helpers turn page numbers into offset and limit, map network
 * error codes onto domain exceptions, and for transfer assignment fold failures into a
 * TransferResult. collectIncidents sits outside dispatch and pages through loadErrorCollections
 * itself.
 */
package app.collections

import app.domain.CollectionDomainModel
import app.domain.CollectionDomainPage
import app.domain.CollectionReview
import app.domain.CollectionCategory as IncidentType
import app.domain.OpeningReason
import errors.ApiErrorCode as CbCode
import usecase.UseCase
import com.gardato.android.data.features.collections.CollectionsRepositoryImpl
import com.gardato.android.domain.features.collections.exceptions.CollectionMaxReopensReachedException
import com.gardato.android.domain.features.collections.exceptions.CollectionMaxRetriesReachedException
import com.gardato.android.domain.features.collections.exceptions.CollectionTransactionNotAvailableException
import com.gardato.common.domain.exceptions.NetworkException

/**
 * Runs one of the collection operations, selected by [operationId], against the repository.
 */
class CollectionsTask(
    repositoryImpl: CollectionsRepositoryImpl,
    val operationId: Int
) : UseCase() {
    /**
     * The repository every operation calls; besides operationId it is the only state the task
     * keeps.
     */
    val repository = repositoryImpl

    override suspend fun dispatch(params: Any?): Any? {
        // Each branch casts params unchecked, so a value of the wrong type throws
        // ClassCastException before any repository call. Ids 0 and 7 both go to runForCode. Id 8
        // and every id outside 0 to 17 go to runForId, which needs a Number and saves it as the
        // last successful collection.
        return when (operationId) {
            0 -> runForCode(params as String)
            1 -> changeCollectionDate(params as CollectionDateParams.Params)
            2 -> changeCollectionComplete(params as EvsaDex)
            3 -> createCollectionIncident(params as CreateCollectionIncidentRequest)
            4 -> repository.getCollection((params as GetCollectionRequest).collectionId)
            5 -> loadCollectionHistory(params as GetCollectionHistoryRequest)
            6 -> loadRecentCollections(params as GetRecentCollectionsRequest)
            7 -> runForCode(params as String)
            8 -> runForId((params as Number).toLong())
            9 -> loadErrorCollections(params as ErrorCollectionsRequest)
            10 -> reportNotReceived(params as NotReceivedIncidentRequest)
            // Operation 11 uses collectionsIncident with EMPTY_RETRIEVAL, while operation 10's
            // NOT_RECEIVED goes through collectionsIncidentAction.
            11 -> repository.collectionsIncident(
                (params as EmptyRetrievalIncidentRequest).code,
                IncidentType.EMPTY_RETRIEVAL
            )
            12 -> openLockWithRetry(params as OpenLockWithRetryParams)
            13 -> rejectPackage(params as RejectPackageRequest)
            14 -> removeInProgressCollection(params as RemoveInProgressCollection)
            15 -> resetCollection(params as ResetCollectionRequest)
            16 -> reviewCollection(params as ReviewRequest)
            17 -> configureInProgressCollection(params as setInProgressCollectionRequest)
            else -> runForId((params as Number).toLong())
        }
    }

    /**
     * From dispatch, operationId 8 reads transfer info; any other id lands in the else branch. For
     * example, operationId 18 with params 42 saves 42 and returns Unit.
     */
    suspend fun runForId(id: Long): Any? {
        return when (operationId) {
            8 -> repository.getTransferInfo(id)
            else -> {
                repository.saveLastSuccessfulCollection(id)
                Unit
            }
        }
    }

    /**
     * From dispatch, id 0 assigns the transfer and reports the outcome as a TransferResult instead
     * of throwing. Id 7 returns the transfer detail, and its failures propagate.
     */
    suspend fun runForCode(code: String): Any? {
        return when (operationId) {
            0 -> try {
                repository.assignTransfer(code)
                TransferResult.Ok
            } catch (t: Throwable) {
                // A throwable that is not a NetworkException, or any status other than 400,
                // becomes TransferResult.Error, and the cause is dropped.
                val exception = t as? NetworkException

                // A 400 response means the transfer was already assigned to someone else
                if (exception != null && exception.statusCode == 400) {
                    TransferResult.AlreadyTaken
                } else {
                    TransferResult.Error
                }
            }
            else -> repository.getTransferDetail(code)
        }
    }

    suspend fun changeCollectionDate(
        params: CollectionDateParams.Params
    ) {
        repository.changeCollectionDate(params.collectionId, params.collectionDate)
    }

    suspend fun changeCollectionComplete(
        transaction: EvsaDex
    ) {
        repository.evsaDex(transaction.collectionId)
    }

    suspend fun createCollectionIncident(request: CreateCollectionIncidentRequest) {
        // No incident is created for a retry once the maximum number of codes has been reached
        if (request.openingReason == OpeningReason.RETRY && request.maxCodesReached == true) {
            return
        }
        repository.createCollectionIncident(request.collectionId, request.incidentReason)
    }

    suspend fun loadCollectionHistory(
        request: GetCollectionHistoryRequest
    ): CollectionDomainPage {
        val limit = COLLECTION_HISTORY_PAGE_LIMIT
        // Pages are zero-based: page 2 with limit 10 reads offset 20.
        val offset = request.page * limit
        val collections = repository.getCollectionHistory(offset, limit)

        // A full page is taken to mean there is more. When the last page holds exactly 10 items,
        // the next request comes back empty.
        return CollectionDomainPage(collections, collections.size == limit)
    }

    suspend fun loadRecentCollections(request: GetRecentCollectionsRequest): CollectionDomainPage {
        // The request is not read; this always takes the first RECENT_COLLECTIONS_LIMIT items from
        // offset 0.
        val collections = repository.getCollectionRecent(0, RECENT_COLLECTIONS_LIMIT)
        return CollectionDomainPage(collections, collections.size == RECENT_COLLECTIONS_LIMIT)
    }

    suspend fun loadErrorCollections(request: ErrorCollectionsRequest): CollectionDomainPage {
        // Uses a literal page size of 10, not the companion constants, so page 3 reads offset 30.
        val collections = repository.getErrorCollections(request.page * 10, 10)
        return CollectionDomainPage(collections, collections.size == 10)
    }

    /**
     * The user's incidents: their collections that the server holds in error, newest first. With
     * [fetch] every page is read, until one comes back short; without it the first page alone.
     * The server knows the user by the session, so [userEmail] (the email the screen was opened
     * with, null when home had none) is not sent. Any failure comes back as the result's.
     */
    suspend fun collectIncidents(userEmail: String?, fetch: Boolean): Result<List<CollectionDomainModel>> =
        runCatching {
            val incidents = mutableListOf<CollectionDomainModel>()
            var page = 0
            // do-while makes at least one request even when fetch is false. page++ sends 0 first,
            // then 1, and so on until a page is reported as not full.
            do {
                val errors = loadErrorCollections(ErrorCollectionsRequest(page++))
                incidents += errors.items
            } while (fetch && errors.hasMore)
            incidents
        }

    suspend fun reportNotReceived(request: NotReceivedIncidentRequest) {
        val code = request.code
        // A null code reports nothing and raises no error.
        if (code != null) {
            repository.collectionsIncidentAction(code, IncidentType.NOT_RECEIVED)
        }
    }

    suspend fun openLockWithRetry(
        params: OpenLockWithRetryParams
    ): String {
        // OpeningReason.OPEN does a first opening and returns its openCode. Any other reason goes
        // through the retry call with that reason.
        return when (params.openingReason) {
            // The opening response yields its openCode; the retry call's result is returned as it
            // is.
            OpeningReason.OPEN -> try {
                repository.openLock(
                    params.collectionId,
                    params.controlMethod,
                    params.controlInfo,
                    params.attempts
                ).openCode
            } catch (e: NetworkException) {
                // Only COLLECTION_NOT_AVAILABLE is translated here. LOCK_NOT_AVAILABLE and other
                // codes rethrow the original NetworkException, and non-network exceptions pass
                // through uncaught.
                throw when (e.cbCode) {
                    CbCode.COLLECTION_NOT_AVAILABLE -> CollectionTransactionNotAvailableException()
                    else -> e
                }
            }
            else -> try {
                repository.retryOpenLock(
                    params.collectionId,
                    params.openingReason,
                    params.attempts
                )
            } catch (e: NetworkException) {
                throw when (e.cbCode) {
                    CbCode.COLLECTION_NOT_AVAILABLE -> CollectionTransactionNotAvailableException()
                    // These exceptions carry no count, whatever the backend sent.
                    CbCode.COLLECTION_MAX_REOPENS_REACHED -> CollectionMaxReopensReachedException()
                    CbCode.COLLECTION_MAX_RETRIES_REACHED -> CollectionMaxRetriesReachedException()
                    // On the retry path a missing lock is reported the same way as an unavailable
                    // collection.
                    CbCode.LOCK_NOT_AVAILABLE -> CollectionTransactionNotAvailableException()
                    else -> e
                }
            }
        }
    }

    suspend fun rejectPackage(request: RejectPackageRequest) {
        repository.rejectPackage(request.id)
    }

    suspend fun removeInProgressCollection(request: RemoveInProgressCollection) {
        repository.removeInProgressCollection(request.uid)
    }

    suspend fun resetCollection(request: ResetCollectionRequest) {
        repository.resetCollection(request.collectionId)
    }

    suspend fun reviewCollection(request: ReviewRequest) {
        repository.reviewCollection(CollectionReview(request.collectionId, request.reviewScore))
    }

    suspend fun configureInProgressCollection(request: setInProgressCollectionRequest) {
        repository.saveInProgressCollection(request.collection)
    }

    private companion object {
        /**
         * History page size; loadCollectionHistory's more-available flag compares against it.
         */
        private const val COLLECTION_HISTORY_PAGE_LIMIT = 10
        /**
         * Number of items loadRecentCollections reads, also the count that marks the page full.
         */
        private const val RECENT_COLLECTIONS_LIMIT = 10
    }
}
