/*
 * Holds the base survey URL and the values appended to its query.
 */
package app.config

data class SurveyParams(
    val urlSurvey: String,
    val collectionId: String,
    val lockNumber: String,
    val appVersion: String
)
