package push

import datasource.PushTokenRemoteDataSource

/**
 * Push token registration, through its remote data source.
 */
class PushTokenRepository(
    @JvmField val session: PushTokenRemoteDataSource,
)
