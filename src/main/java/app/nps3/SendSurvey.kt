/*
 * An NPS action that maps each survey option to a Boolean flag.
 */
package app.nps3

data class SendSurvey(val options: Map<NpsSurveyOption, Boolean>) : NpsAction()
