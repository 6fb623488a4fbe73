/*
 * Holds the survey base URL and the transaction ID to append to it.
 */
package app.collections

data class SurveyParams(val urlSurvey: String, val transactionId: String)
