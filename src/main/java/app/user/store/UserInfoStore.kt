package app.user.store

import user.info.UserInfoDataModel

/**
 * Local copy of the signed-in user's info.
 */
interface UserInfoStore {
    /** The stored user info, or null when none is stored. */
    fun loadUserInfo(): UserInfoDataModel?
}
