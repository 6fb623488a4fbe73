package datasource

import app.network.api.UserApi
import app.util.ProfileInstallerCallbacks
import com.google.firebase.messaging.FirebaseMessaging

/**
 * The device's push token source and the user API call that registers it, with the operating
 * system name the registration reports. Internal like the user API it holds.
 */
class PushTokenRemoteDataSource internal constructor(
    @JvmField internal val userApi: UserApi,
    @JvmField val firebaseMessaging: FirebaseMessaging,
    @JvmField val callbacks: ProfileInstallerCallbacks,
    @JvmField val deviceOs: String,
)
