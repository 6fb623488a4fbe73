/*
 * A BaseState holding a URL, titled with the keypad survey string resource.
 */
package app.stuck

import com.gardato.android.R

data class SurveyToKeypad(val url: String) : BaseState(title = R.string.title_keypad_survey)
