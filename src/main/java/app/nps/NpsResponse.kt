/*
 * Holds one NPS survey answer: optional score, option and message, plus a timestamp.
 */
package app.nps

data class NpsResponse(
  val score: Int?,
  val surveyOption: String?,
  val surveyMessage: String?,
  val timestamp: Long,
) {
  override fun toString(): String =
    "Params(score=$score, surveyOption=$surveyOption, surveyMessage=$surveyMessage, timestamp=$timestamp)"
}
