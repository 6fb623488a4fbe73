/*
 * Same two fields, read by SurveyRequestBuilder to build its survey link.
 */
package app.survey

data class SurveyLinkRequest(
    val urlSurvey: String, 
    val returnId: String
)
