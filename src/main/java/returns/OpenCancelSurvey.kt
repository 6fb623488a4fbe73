package returns

/**
 * Action for open the cancel (user) survey.
 */
data class OpenCancelSurvey(
    val url: String
) : ScreenAction()
