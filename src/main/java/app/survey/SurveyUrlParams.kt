/*
 * Input to SurveyUrlBuilder; expirationTime is local, with no zone or offset.
 */
package app.survey

import java.time.LocalDateTime

data class SurveyUrlParams(
    val urlSurvey: String,
    val returnId: String,
    val expirationTime: LocalDateTime
)
