package presentation.tutorial

import app.prefs.SharedPreferencesStore
import app.user.store.UserInfoStoreImpl
import app.userinfo.UserInfoRepository

class FirstTimeTutorialHandler(
    private val preferences: UserInfoRepository,
) {

    // Returns the stored flag and resets it to false once it has been read as true.
    suspend fun execute(): Any? {
        // Both casts throw ClassCastException if the repository is backed by any other store type.
        val store = (preferences.preferences as UserInfoStoreImpl).database as SharedPreferencesStore
        // This cast throws if the stored value is not a Boolean.
        val shouldStart = store.get(true, "FIRST_TIME_TUTORIAL_RETURNS") as Boolean
        if (shouldStart) {
            store.put(false, "FIRST_TIME_TUTORIAL_RETURNS")
        }
        return shouldStart
    }
}
