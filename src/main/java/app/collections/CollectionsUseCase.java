/*
 * Use case that runs a request for a page of collections against the stored repository.
 */
package app.collections;

import com.gardato.android.data.features.collections.CollectionsRepositoryImpl;

import kotlin.coroutines.Continuation;

import scopes.ContinuationOwner;

import coroutines.CoroutineUtils;

import app.compat2.ComposableScreens;

public final class CollectionsUseCase extends ComposableScreens {

    public final CollectionsRepository repository;

    public CollectionsUseCase(CollectionsRepositoryImpl repository) {
        super();
        this.repository = repository;
    }

    public final Object runRequest(Object o, Continuation continuation) {
        // Any argument that is not a PageParams throws ClassCastException here.
        PageParams pageParams = (PageParams) o;
        UrgentCollectionsLambda block = new UrgentCollectionsLambda(this, pageParams, null);
        // The owner wraps the caller's continuation and its context, and it is passed as both
        // arguments to startUndispatched. That call's result is returned unchanged.
        ContinuationOwner owner = new ContinuationOwner(continuation.getContext(), continuation, 0);
        return CoroutineUtils.startUndispatched(owner, owner, block);
    }
}
