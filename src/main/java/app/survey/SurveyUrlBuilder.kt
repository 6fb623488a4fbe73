/*
 * Builds a survey link that also carries when the return expires: it appends return_id, user_id,
 * the expiration time, an expiration date, and source=Android to urlSurvey, in that order.
 */
package app.survey

import app.usecase.IUseCaseHolder
import app.userinfo.UserInfoRepository
import app.util.appendQueryParam as appendQueryParameter
import java.net.URI
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import javax.inject.Inject

class SurveyUrlBuilder @Inject constructor(
    private val userRepository : UserInfoRepository
) : IUseCaseHolder<SurveyUrlParams, String> {
    /**
     * HH is the 24-hour, zero-padded hour, so an expiry at 9:05 PM gives expiration_time 21:05.
     * Today's date comes from the device's default zone, while expirationTime is a zone-less
     * LocalDateTime compared as it is.
     */
    override suspend operator fun invoke(params: SurveyUrlParams): String {
        val userId = userRepository.getUserInfo(false).id
        // expiration_date is "null" when the expiration falls on today's date
        val uri = URI(params.urlSurvey)
            .appendQueryParameter("return_id", params.returnId)
            .appendQueryParameter("user_id",userId.toString())
            .appendQueryParameter("expiration_time", params.expirationTime.format(DateTimeFormatter.ofPattern("HH:mm")))
            .appendQueryParameter("expiration_date",
                if ( LocalDateTime.now(ZoneId.systemDefault()).toLocalDate() == params.expirationTime.toLocalDate() ) "null"
            else params.expirationTime.format(DateTimeFormatter.ofPattern("dd/MM")))
            .appendQueryParameter("source", "Android")
        return uri.toString()
    }
}
