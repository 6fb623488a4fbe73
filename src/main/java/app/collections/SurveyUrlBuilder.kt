/*
 * Builds a survey link by adding transaction, user and platform query parameters to the given
 * survey URL.
 */
package app.collections

import app.usecase.UseCase
import app.userinfo.UserInfoRepository
import app.util.appendQueryParam
import java.net.URI

class SurveyUrlBuilder(private val userApi: UserInfoRepository) : UseCase<SurveyParams, String>() {
    override suspend fun execute(params: SurveyParams): String {
        val userInfo = userApi.getUserInfo(false)
        // The URI constructor throws on a malformed urlSurvey, so execute fails instead of
        // returning a bad link.
        return URI(params.urlSurvey)
            .appendQueryParam(name = "id_transaction", params.transactionId)
            .appendQueryParam(name = "user_id", userInfo.id.toString())
            .appendQueryParam(name = "source", "Android")
            .toString()
    }
}
