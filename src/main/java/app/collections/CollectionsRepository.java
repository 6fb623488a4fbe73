package app.collections;

import com.gardato.android.domain.features.lockers.models.LockControlMethodDomainModel;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import app.domain.CollectionCategory;
import app.domain.CollectionDomainModel;
import app.domain.CollectionReview;
import app.domain.OpeningReason;

/**
 * Access point for collections.
 */
public interface CollectionsRepository {
    /**
     * Returns the last successful collection
     */
    Object getLastSuccessfulCollection(Continuation continuation);

    /**
     * Stores the [collectionId] as last successful collection id
     */
    Object saveLastSuccessfulCollection(long collectionId, Continuation continuation);

    /**
     * Forgets the last successful collection id
     */
    Object clearLastSuccessfulCollection(Continuation continuation);

    /**
     * Methods taking a Continuation follow the Kotlin coroutine convention. The returned Object is
     * either the result or a suspension marker, with the value delivered to the continuation
     * later.
     */
    Object getTransferInfo(long collectionId, Continuation continuation);

    /**
     * Retrieves a page of pending collections.
     */
    Object getPendingCollections(int page, int pageSize, Continuation continuation);

    /**
     * Retrieves a page of recent collections.
     */
    Object getCollectionRecent(int page, int pageSize, Continuation continuation);

    /**
     * Retrieves a page of collections with errors.
     */
    Object getErrorCollections(int page, int pageSize, Continuation continuation);

    /**
     * Retrieves a page of the collection history.
     */
    Object getCollectionHistory(int page, int pageSize, Continuation continuation);

    /**
     * This has the same argument shape as createCollectionIncident, but the two are separate
     * calls.
     */
    Object collectionsIncident(long collectionId, CollectionCategory category, Continuation continuation);

    /**
     * This is keyed by a free-form action string rather than a collection id.
     */
    Object collectionsIncidentAction(String action, CollectionCategory category, Continuation continuation);

    /**
     * Retrieves a collection by its id
     */
    Object getCollection(long collectionId, Continuation continuation);

    /**
     * Saves the given collection as in progress
     */
    Object saveInProgressCollection(CollectionDomainModel collectionDomainModel, Continuation continuation);

    /**
     * This is the read side of saveInProgressCollection and takes no id.
     */
    Object getInProgressCollection(Continuation continuation);

    /**
     * This takes a collection id, so removal targets a single collection.
     */
    Object removeInProgressCollection(long collectionId, Continuation continuation);

    /**
     * The date is passed as a plain String, and this interface fixes no format for it.
     */
    Object changeCollectionDate(long collectionId, String date, Continuation continuation);

    /**
     * Opens the lock for the given collection.
     */
    Object openLock(long collectionId, LockControlMethodDomainModel lockControlMethodDomainModel, String code, int attempt, Continuation continuation);

    /**
     * Mark collection as completed
     */
    Object evsaDex(long collectionId, Continuation continuation);

    /**
     * Reject the collection given
     */
    Object rejectPackage(long collectionId, Continuation continuation);

    /**
     * Reset collection to its initial state
     */
    Object resetCollection(long collectionId, Continuation continuation);

    /**
     * Assigns a transfer
     */
    Object assignTransfer(String transferId, Continuation continuation);

    /**
     * Get transfer details
     */
    Object getTransferDetail(String transferId, Continuation continuation);

    /**
     * Creates a collection review
     */
    Object reviewCollection(CollectionReview collectionReview, Continuation continuation);

    /**
     * Returns last collection review created
     */
    CollectionReview lastReviewCollection();

    Object createCollectionIncident(long collectionId, CollectionCategory category, Continuation continuation);

    /**
     * Unlike openLock, this takes an OpeningReason instead of a lock control method and code. The
     * attempt is passed the same way.
     */
    Object retryOpenLock(long collectionId, OpeningReason openingReason, int attempt, Continuation continuation);

    /**
     * This no-argument overload returns a Flow instead of taking a review and a continuation.
     */
    Flow reviewCollection();
}
