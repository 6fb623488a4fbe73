package app.datasource

import app.compose.screens.toNetworkException
import app.data.RemoteDataSource
import remoteapi.RemoteApi
import remoteapi.RemoteApiImpl
import remoteapi.setStatus

class RemoteDataSourceImpl(api: RemoteApiImpl) : RemoteDataSource {
    private val api: RemoteApi = api

    override suspend fun checkAccess(cardNumber: String, cvv: String): Boolean {
        try {
            return api.checkAccess(cardNumber, cvv)
        } catch (e: Throwable) {
            // Every Throwable, cancellation included, is rethrown as the result of
            // toNetworkException.
            throw toNetworkException(e)
        }
    }

    override suspend fun setStatus(status: String, storeQr: Boolean) {
        // The cast always succeeds because the constructor accepts only RemoteApiImpl.
        try {
            (api as RemoteApiImpl).service.setStatus(status, storeQr)
        } catch (e: Throwable) {
            throw toNetworkException(e)
        }
    }
}
