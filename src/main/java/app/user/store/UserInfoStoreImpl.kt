package app.user.store

import app.prefs.KeyValueStore
import app.ui.dispatch.PreferenceStore
import com.gardato.android.data.features.user.models.UserInfoDaoModel
import com.squareup.moshi.Moshi
import user.info.UserInfoDataModel
import user.info.UserInfoLocationDataModel

internal class UserInfoStoreImpl(
    private val database: KeyValueStore,
    private val preferences: PreferenceStore,
    private val moshi: Moshi,
) : UserInfoStore {

    /**
     * Returns null when the preference is absent or the stored JSON decodes to null; malformed
     * JSON makes Moshi throw instead of returning null.
     */
    override fun loadUserInfo(): UserInfoDataModel? {
        val userInfoJsonFromPrefHolder = preferences.getString("USER_INFO_V2_PREF_NAME")
        return userInfoJsonFromPrefHolder
            ?.run {
                // Stored field names differ from the data model: name becomes firstName and
                // numPhone becomes phoneNumber.
                moshi.adapter(UserInfoDaoModel::class.java).fromJson(this)?.run {
                    UserInfoDataModel(
                        id = id,
                        firstName = name,
                        lastName = lastName,
                        phoneNumber = numPhone,
                        address = address?.let {
                            // A missing address stays null.
                            UserInfoLocationDataModel(
                                placeId = it.placeId,
                                formattedAddress = it.formattedAddress
                            )
                        },
                        termsAndConditionsAccepted = termsAndConditionsAccepted,
                        gardatoCommunicationsAccepted = gardatoCommunicationsAccepted,
                        emailCommunicationsAccepted = emailCommunicationsAccepted,
                        thirdPartyCommunicationsAccepted = thirdPartyCommunicationsAccepted,
                    )
                }
            }
    }
}
