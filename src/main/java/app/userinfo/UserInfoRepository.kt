/*
 * Keeps the user's profile and collection method, serving a cached profile from local preferences
 * and refreshing it from the remote service. getUserInfo returns the cached copy unless a refresh
 * is forced. saveUserInfo fetches the profile, serializes it to JSON with Moshi and writes it
 * under a fixed preference key before mapping it to a UI model. updateUserInfo sends the changes,
 * then forces a refresh so the cache is rewritten. The casts back to UserInfoStoreImpl succeed
 * because the field is only assigned from the constructor's UserInfoStoreImpl parameter.
 */
package app.userinfo

import app.prefs.SharedPreferencesStore
import app.auth.session.LanguageCodeProvider
import app.auth.session.LanguageCodeProviderImpl
import app.ui.support.toUiModel
import app.user.store.UserInfoStore
import app.user.store.UserInfoStoreImpl
import com.gardato.android.data.features.user.models.UserInfoDaoModel
import com.gardato.android.data.features.user.models.UserInfoLocationDaoModel
import com.gardato.android.data.features.user.models.UserInfoUpdateApiModel
import com.squareup.moshi.internal.Util as JsonUtil
import collection.detail.CollectionMethod
import app.model.CollectionEvent
import app.model.ConnectionState
import user.presentation.OpenRequest
import remote.SuspendDelegate
import kotlin.coroutines.cancellation.CancellationException

class UserInfoRepository(
            preferences: UserInfoStoreImpl,
            val apiService: SuspendDelegate,
            dataStore: LanguageCodeProviderImpl
        ) {

            val preferences: UserInfoStore = preferences

            val dataStore: LanguageCodeProvider = dataStore


            suspend fun getUserInfo(forceRefresh: Boolean): OpenRequest {

                // Without a forced refresh, an empty cache leads to a network fetch that also
                // fills the cache. Failures on that path reach the caller unchanged.
                if (!forceRefresh) {

                    val userInfo = ((preferences as UserInfoStoreImpl).loadUserInfo())

                    userInfo?.let {
                        return@getUserInfo toUiModel(userInfo)
                    } ?: run {
                        return@getUserInfo saveUserInfo()
                    }
                } else {

                    // On a forced refresh, any failure of the fetch or the store write falls back
                    // to the stored copy. With nothing stored, the original failure is rethrown.
                    try {
                        return@getUserInfo saveUserInfo()
                    } catch (ex: Throwable) {
                        // Cancellation is rethrown before the fallback, so a cancelled coroutine
                        // is never answered with cached data.
                        if (ex is CancellationException) throw ex
                        val userInfo = ((preferences as UserInfoStoreImpl).loadUserInfo()) ?: throw ex

                        return@getUserInfo toUiModel(userInfo)
                    }
                }
            }

            suspend fun saveUserInfo(): OpenRequest {
                val userInfo = apiService.fetchUserInfo()

                val store = preferences as UserInfoStoreImpl

                // A new Moshi adapter is requested on every save, with no qualifier annotations.
                val adapter = store.moshi.adapter<UserInfoDaoModel>(UserInfoDaoModel::class.java, JsonUtil.NO_ANNOTATIONS, null)

                // A profile without a location is stored with a null location rather than an empty
                // one.
                val userInfoLocationDaoModel = userInfo.location?.let {
                    UserInfoLocationDaoModel(
                        it.code,
                        it.formattedAddress
                    )
                }

                // The API model is copied field by field into the DAO model, so only these nine
                // fields reach the cache.
                val json = adapter.toJson(
                    UserInfoDaoModel(
                        userInfo.id,
                        userInfo.name,
                        userInfo.email,
                        userInfo.phone,
                        userInfoLocationDaoModel,
                        userInfo.acceptsTermsAndConditions,
                        userInfo.acceptsEmailCommunications,
                        userInfo.acceptsGardatoComms,
                        userInfo.acceptsThirdPartyComms
                    )
                )

                // The JSON string replaces whatever was stored under the key
                // USER_INFO_V2_PREF_NAME.
                store.preferences.putAll(Pair("USER_INFO_V2_PREF_NAME", json))


                return@saveUserInfo toUiModel(userInfo)
            }

            suspend fun updateUserInfo(
                firstName: String?,
                email: String?,
                locationCode: String?,
                locationAddressId: String?,
                acceptTermsAndConditions: Boolean?,
                acceptsMarketing: Boolean?,
                acceptsThirdPartyAccess: Boolean?
            ) {

                val userInfoUpdateApiModel = UserInfoUpdateApiModel(
                    name = firstName,
                    email = email,
                    locationCode = locationCode,
                    locationAddressId = locationAddressId,
                    acceptsReceiveEmails = acceptTermsAndConditions,
                    acceptsGardatoCommunications = acceptsMarketing,
                    acceptsThirdPartyComms = acceptsThirdPartyAccess
                )

                // If the update call throws, no refresh happens and the cache keeps its previous
                // contents.
                apiService.service.updateUserInfo(userInfoUpdateApiModel)

                // The refreshed model is discarded, so the call only rewrites the cache. If the
                // refetch fails, the stored copy is used, or the fetch error is thrown when
                // nothing is stored.
                this.getUserInfo(true)
            }

            suspend fun getCollectionMethod(): ConnectionState {
                // Only the exact strings "ble" and "keyboard" are recognised. Anything else,
                // including null or "BLE" in upper case, gives UNDETERMINED.
                val storedMethod = ((preferences as UserInfoStoreImpl).database as SharedPreferencesStore)
                    .get("undetermined", "COLLECTION_METHOD_PREF_NAME") as String?

                val collectionMethod = when (storedMethod) {
                    "ble" -> CollectionMethod.BLE
                    "keyboard" -> CollectionMethod.KEYPAD
                    else -> CollectionMethod.UNDETERMINED
                }

                // This when has no else branch, so a new CollectionMethod value stops it compiling
                // until it is mapped to a CollectionEvent.
                return when (collectionMethod) {
                    CollectionMethod.BLE -> ConnectionState(
                        status = CollectionEvent.BLE
                    )

                    CollectionMethod.KEYPAD -> ConnectionState(
                        status = CollectionEvent.KEYPAD
                    )

                    CollectionMethod.UNDETERMINED -> ConnectionState(
                        status = CollectionEvent.UNDETERMINED
                    )
                }
            }
        }
