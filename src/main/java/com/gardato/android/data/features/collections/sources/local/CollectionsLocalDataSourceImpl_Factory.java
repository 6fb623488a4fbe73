/*
 * Builds CollectionsLocalDataSourceImpl objects for Dagger from two providers, one for the
 * in-progress collections DAO and one for a key-value store. create wraps the providers, and get
 * resolves both of them and hands the results to newInstance.
 */
package com.gardato.android.data.features.collections.sources.local;

import dagger.internal.Factory;

import com.gardato.android.data.features.collections.sources.local.room.CollectionsInProgressDao;

import app.prefs.KeyValueStore;

import javax.inject.Provider;

public final class CollectionsLocalDataSourceImpl_Factory implements Factory<CollectionsLocalDataSourceImpl> {
  /**
   * Providers are held unresolved, and nothing is fetched from them until get runs.
   */
  private final Provider<CollectionsInProgressDao> collectionsInProgressDaoProvider;

  private final Provider<KeyValueStore> sharedPrefDataSourceProvider;

  public CollectionsLocalDataSourceImpl_Factory(
      Provider<CollectionsInProgressDao> collectionsInProgressDaoProvider,
      Provider<KeyValueStore> sharedPrefDataSourceProvider) {
    this.collectionsInProgressDaoProvider = collectionsInProgressDaoProvider;
    this.sharedPrefDataSourceProvider = sharedPrefDataSourceProvider;
  }

  @Override
  public CollectionsLocalDataSourceImpl get() {
    // Each call resolves both providers afresh and constructs a new instance, so no instance is
    // cached here.
    return newInstance(collectionsInProgressDaoProvider.get(), sharedPrefDataSourceProvider.get());
  }

  public static CollectionsLocalDataSourceImpl_Factory create(
      Provider<CollectionsInProgressDao> collectionsInProgressDaoProvider,
      Provider<KeyValueStore> sharedPrefDataSourceProvider) {
    return new CollectionsLocalDataSourceImpl_Factory(collectionsInProgressDaoProvider, sharedPrefDataSourceProvider);
  }

  /**
   * Constructs directly from dependencies that are already resolved, without going through
   * providers.
   */
  public static CollectionsLocalDataSourceImpl newInstance(
      CollectionsInProgressDao collectionsInProgressDao, KeyValueStore sharedPrefDataSource) {
    return new CollectionsLocalDataSourceImpl(collectionsInProgressDao, sharedPrefDataSource);
  }
}
