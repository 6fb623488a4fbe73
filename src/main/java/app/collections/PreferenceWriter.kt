/*
 * Stores user settings and preference values through a UserInfoRepository; the type fixed at
 * construction decides which one operation dispatch runs. Dispatch casts its untyped input to what
 * that operation needs; type 1 returns the fetched user info, and the others return Unit. Each
 * preference write casts the repository's preferences to UserInfoStoreImpl and puts a value under
 * its own string key.
 */
package app.collections

import app.model.CollectionEvent
import app.user.store.UserInfoStoreImpl
import app.userinfo.UserInfoRepository
import auth.signup.request.FetchParams
import auth.signup.request.SignUpParams
import user.info.CollectionMethod

class PreferenceWriter(
    val store: UserInfoRepository,
   val type: Int
) {

    suspend fun saveOpenKeyboardAttempts(attempts: Int) {
        (store.preferences as UserInfoStoreImpl).database.put(attempts, "PREF_OPEN_KEYBOARD_ATTEMPTS")
    }

    suspend fun saveSettings(params: SignUpParams) {
        store.updateUserInfo(params.name, params.email, params.locationCode, params.locationAddressId, params.acceptsEmailCommunications, params.acceptsBrandCommunications, params.acceptsThirdPartyCommunications)
    }


    suspend fun saveCollectionMethod(event: CollectionEvent) {
        // Each event maps to the same-named CollectionMethod, and its value, not the enum itself,
        // is what gets stored.
        val method : CollectionMethod = when(event) {
            CollectionEvent.KEYPAD -> CollectionMethod.KEYPAD
            CollectionEvent.BLE -> CollectionMethod.BLE
            CollectionEvent.UNDETERMINED -> CollectionMethod.UNDETERMINED
        }
        (store.preferences as UserInfoStoreImpl).database.put(method.value, "COLLECTION_METHOD_PREF_NAME")
    }


    /**
     * Input of the wrong runtime type for the chosen branch throws on the cast, and any type
     * outside 0 to 4 falls to saveFlag.
     */
    suspend fun dispatch(input: Any?): Any? = when(type) {
         0 -> saveOpenKeyboardAttempts((input as Number).toInt())
         1 -> store.getUserInfo((input as FetchParams).forceFetch)
         2 -> saveSettings(input as SignUpParams)
         3 -> saveCollectionMethod(input as CollectionEvent)
         4 -> saveFlag(input as Boolean)
         else -> saveFlag(input as Boolean)
    }

    suspend fun saveFlag(value: Boolean) {
        // With type 4 the flag goes under the BLE tutorial key, and with any other type under the
        // onboarding key.
        if(type == 4) {
            (store.preferences as UserInfoStoreImpl).database.put(value, "FIRST_TIME_TUTORIAL_PERMISSION_BLE")
        } else
            (store.preferences as UserInfoStoreImpl).database.put(value, "DEACTIVATED_OPEN_LOCK_ONBOARDING_PREF_NAME")
    }

}
