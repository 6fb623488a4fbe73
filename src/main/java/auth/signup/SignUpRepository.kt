package auth.signup

import app.compose.screens.toNetworkException
import app.compose.screens.toRuntimeException
import app.network.api.AuthApi
import app.user.UserId
import androidx.work.WorkManager as CredentialsStore

/**
 * Holds the AuthApi service for sign-up calls. Each method suspends until the network call
 * returns.
 */
class SignUpRepository(
    private val authApiService: AuthApi,
    val workManager: CredentialsStore,
) {

    /**
     * Remote functions
     */
    suspend fun checkEmail(email: String?) {
        val response = authApiService.checkEmail(
            email = email
        )

        // Success means an HTTP status in the 2xx range. Any other status is thrown as a
        // RuntimeException, so callers learn the outcome only by whether this throws.
        if (!response.raw().isSuccessful) {
            throw response.toRuntimeException()
        }
    }

    /**
     * Removes the signed-in user, telling the server the reason; a refusal is thrown as the
     * server's answer.
     */
    suspend fun removeUser(reason: String) {
        authApiService.removeUser(reason = reason)
    }

    /**
     * Asks whether phone is free. A refusal, such as for a phone already registered, is thrown
     * like checkEmail's.
     */
    suspend fun checkPhone(phone: String) {
        val response = authApiService.checkPhone(
            phone = phone
        )

        if (!response.raw().isSuccessful) {
            throw response.toRuntimeException()
        }
    }

    suspend fun signUp(
        name: String?,
        email: String?,
        password: String?,
        phone: String?,
        locationCode: String?,
        locationAddressId: Long?,
        acceptsEmailCommunications: Boolean,
        acceptsBrandCommunications: Boolean,
        acceptsThirdPartyCommunications: Boolean,
        referralCode: String?,
        campaignCode: String?,
        clientId: String,
    ): UserId {
        val signUpResponse = authApiService.signUpWithReferral(
            name = name,
            email = email,
            password = password,
            phone = phone,
            locationCode = locationCode,
            locationAddressId = locationAddressId,
            acceptsEmailCommunications = acceptsEmailCommunications,
            acceptsBrandCommunications = acceptsBrandCommunications,
            acceptsThirdPartyCommunications = acceptsThirdPartyCommunications,
            clientId = clientId,
            referralCode = referralCode,
            campaignCode = campaignCode
        )

        // Only the user id is kept from the response. It is wrapped in UserId for callers.
        return UserId(signUpResponse.userId)
    }

    /**
     * Creates an account for phone, proven by the verification code sent to it, as the client
     * clientId and in language. A null location or campaign is left out of the form. The API's
     * refusals are thrown as its errors; the new user's id is returned.
     */
    suspend fun signUpWithCode(
        phone: String,
        verificationCode: String,
        email: String,
        password: String,
        fullName: String,
        locationId: Long?,
        acceptsTermsAndConditions: Boolean,
        acceptsCommunications: Boolean,
        acceptsThirdPartyCommunications: Boolean,
        clientId: String,
        language: String,
        campaign: String?,
    ): UserId {
        val signUpResponse = try {
            authApiService.signUp(
                phone = phone,
                verificationCode = verificationCode,
                email = email,
                password = password,
                fullName = fullName,
                locationId = locationId,
                acceptsTermsAndConditions = acceptsTermsAndConditions,
                acceptsCommunications = acceptsCommunications,
                acceptsThirdPartyCommunications = acceptsThirdPartyCommunications,
                clientId = clientId,
                language = language,
                campaign = campaign,
            )
        } catch (error: Throwable) {
            throw toNetworkException(error)
        }
        return UserId(signUpResponse.userId)
    }
}
