/*
 * Input to SurveyLinkBuilder: the base survey URL and the return id.
 */
package app.survey

data class SurveyLinkParams(
    val urlSurvey: String, 
    val returnId: String
)
