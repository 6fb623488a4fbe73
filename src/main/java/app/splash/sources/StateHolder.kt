package app.splash.sources

import app.update.UpdateStatus
import kotlinx.coroutines.flow.Flow

/** The app state the splash routes by: the offered update and whether a session exists. */
interface StateHolder {
    /** The update the store offers over versionCode, the running version. */
    suspend fun getUpdateStatus(versionCode: Int): UpdateStatus

    /** Emits whether a refresh token is stored, and again whenever that changes. */
    val refreshTokenExistsFlow: Flow<Boolean>
}
