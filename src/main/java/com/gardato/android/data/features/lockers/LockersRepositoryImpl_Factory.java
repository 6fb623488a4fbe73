/*
 * Supplies LockersRepositoryImpl through a Dagger Factory. The LockerRemoteDataSource provider is
 * stored when the factory is built, and every get call asks it for a source and wraps that source
 * in a new repository through newInstance.
 */
package com.gardato.android.data.features.lockers;

import dagger.internal.Factory;

import com.gardato.android.data.features.lockers.sources.LockerRemoteDataSource;

import javax.inject.Provider;

public final class LockersRepositoryImpl_Factory implements Factory {
  private final Provider<LockerRemoteDataSource> lockerRemoteDataSourceProvider;

  public LockersRepositoryImpl_Factory(
      Provider<LockerRemoteDataSource> lockerRemoteDataSourceProvider) {
    this.lockerRemoteDataSourceProvider = lockerRemoteDataSourceProvider;
  }

  public static LockersRepositoryImpl_Factory create(
      Provider<LockerRemoteDataSource> lockerRemoteDataSourceProvider) {
    return new LockersRepositoryImpl_Factory(lockerRemoteDataSourceProvider);
  }

  public static LockersRepositoryImpl newInstance(LockerRemoteDataSource remoteDataSource) {
    return new LockersRepositoryImpl(remoteDataSource);
  }

  @Override
  public LockersRepositoryImpl get() {
    // The provider is read here rather than in the constructor, so the data source is resolved
    // only when a repository is actually requested.
    return newInstance(lockerRemoteDataSourceProvider.get());
  }
}
