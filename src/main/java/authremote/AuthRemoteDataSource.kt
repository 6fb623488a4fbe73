package authremote

import api.AuthApi

/**
 * The auth API, as the auth feature's remote data source.
 */
class AuthRemoteDataSource(
    @JvmField val service: AuthApi,
)
