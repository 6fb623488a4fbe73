/*
 * Reads the user record saved as JSON in preferences and turns it into the app's user data model.
 * Moshi parses the text into the stored DAO model, and its fields are then copied one by one into
 * UserInfoDataModel.
 */
package app.user.store

import app.prefs.KeyValueStore
import app.prefs.PreferenceStore
import com.gardato.android.data.features.user.models.UserInfoDaoModel
import com.squareup.moshi.Moshi
import user.info.UserInfoDataModel
import user.info.UserInfoLocationDataModel

class UserInfoStoreImpl(
    val database: KeyValueStore,
    val preferences: PreferenceStore,
    val moshi: Moshi,
) : UserInfoStore {

    /**
     * Returns null when nothing is stored under the key or when the adapter yields null for the
     * stored JSON. Any parse exception thrown by Moshi is not caught here and reaches the caller.
     */
    override fun loadUserInfo(): UserInfoDataModel? {
        val userInfoJsonFromPrefHolder = preferences.get("USER_INFO_V2_PREF_NAME")
        return userInfoJsonFromPrefHolder
            ?.run {
                // Stored field names differ from the data model: name becomes firstName and
                // phone becomes phoneNumber.
                moshi.adapter(UserInfoDaoModel::class.java).fromJson(this)?.run {
                    UserInfoDataModel(
                        id = id,
                        firstName = name,
                        email = email,
                        phoneNumber = phone,
                        address = location?.let {
                            // A missing location gives a null address. Otherwise its code becomes
                            // placeId.
                            UserInfoLocationDataModel(
                                placeId = it.code,
                                formattedAddress = it.formattedAddress
                            )
                        },
                        termsAndConditionsAccepted = acceptsTermsAndConditions,
                        gardatoCommunicationsAccepted = acceptsGardatoCommunications,
                        emailCommunicationsAccepted = acceptsEmailCommunications,
                        thirdPartyCommunicationsAccepted = acceptsThirdPartyCommunications,
                    )
                }
            }
    }
}
