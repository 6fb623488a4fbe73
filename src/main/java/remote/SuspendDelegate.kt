package remote

import app.network.api.UserApi
import com.gardato.android.data.features.user.models.UserInfoApiModel

/**
 * Fetches the signed-in user's info from the user API. Internal like the user API it calls.
 */
class SuspendDelegate internal constructor(
    @JvmField internal val service: UserApi,
    @JvmField val kind: Int,
) {
    internal suspend fun fetchUserInfo(): UserInfoApiModel = service.getUserInfo()
}
