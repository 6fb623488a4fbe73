/*
 * Builds CollectionsRemoteDataSourceImpl instances for dependency injection: create wraps a
 * CollectionApi provider in a factory, and each get call asks that provider for a CollectionApi
 * and passes it to newInstance, which calls the constructor.
 */
package com.gardato.android.data.features.collections.sources.remote;

import app.network.api.CollectionApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectionsRemoteDataSourceImpl_Factory implements Factory {
  private final Provider<CollectionApi> collectionsApiServiceProvider;

  public CollectionsRemoteDataSourceImpl_Factory(
      Provider<CollectionApi> collectionsApiServiceProvider) {
    this.collectionsApiServiceProvider = collectionsApiServiceProvider;
  }

  public static CollectionsRemoteDataSourceImpl_Factory create(
      Provider<CollectionApi> collectionsApiServiceProvider) {
    return new CollectionsRemoteDataSourceImpl_Factory(collectionsApiServiceProvider);
  }

  /**
   * Lets a caller that already holds a CollectionApi build the source directly, without a
   * provider; get also goes through here.
   */
  public static CollectionsRemoteDataSourceImpl newInstance(CollectionApi collectionsApiService) {
    return new CollectionsRemoteDataSourceImpl(collectionsApiService);
  }

  @Override
  public CollectionsRemoteDataSourceImpl get() {
    return newInstance(collectionsApiServiceProvider.get());
  }
}
