/*
 * Produces the same link as SurveyLinkBuilder, but from a SurveyLinkRequest: it fetches user info,
 * then appends return_id, user_id and source=Android to urlSurvey, in that order.
 */
package app.survey

import app.usecase.IUseCaseHolder
import app.userinfo.UserInfoRepository
import app.util.appendQueryParam as appendQueryParameter
import java.net.URI
import javax.inject.Inject

class SurveyRequestBuilder @Inject constructor(
    private val userRepository: UserInfoRepository
) : IUseCaseHolder<SurveyLinkRequest, String> {

    /**
     * Builds the survey URL with the return id, user id and source query parameters.
     */
    override suspend operator fun invoke(params: SurveyLinkRequest): String {
        val userInfo = userRepository.getUserInfo(false)

        // An invalid urlSurvey makes URI() throw URISyntaxException before any parameter is added.
        val uri = URI(params.urlSurvey)
            .appendQueryParameter("return_id", params.returnId)
            .appendQueryParameter("user_id", userInfo.id.toString())
            .appendQueryParameter("source", "Android")
        return uri.toString()
    }
}
