package authinterceptor

import authremote.AuthRemoteDataSource

/**
 * The auth feature's access to its remote data source.
 */
class AuthInterceptor(
    @JvmField val remoteDataSource: AuthRemoteDataSource,
)
