/*
 * Produces LockerRemoteDataSourceImpl for dependency injection by holding a LockerApi provider. On
 * each get it builds a new instance around the LockerApi that provider returns, and newInstance is
 * the one construction path for both get and direct callers.
 */
package com.gardato.android.data.features.lockers.sources;

import app.network.api.LockerApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LockerRemoteDataSourceImpl_Factory implements Factory {
  private final Provider<LockerApi> lockerApiServiceProvider;

  public LockerRemoteDataSourceImpl_Factory(Provider<LockerApi> lockerApiServiceProvider) {
    this.lockerApiServiceProvider = lockerApiServiceProvider;
  }

  public static LockerRemoteDataSourceImpl_Factory create(
      Provider<LockerApi> lockerApiServiceProvider) {
    return new LockerRemoteDataSourceImpl_Factory(lockerApiServiceProvider);
  }

  public static LockerRemoteDataSourceImpl newInstance(LockerApi lockerApiService) {
    return new LockerRemoteDataSourceImpl(lockerApiService);
  }

  @Override
  public LockerRemoteDataSourceImpl get() {
    return newInstance(lockerApiServiceProvider.get());
  }
}
