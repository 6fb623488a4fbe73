package returns

/**
 * Event produced when user cancel survey.
 */
data class OnCancel(
    val urlSurvey: String
) : ScreenEvent()
