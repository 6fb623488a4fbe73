package returns

/**
 * Action for make a call to the given number.
 */
data class MakeCall(
    val to: String
) : ScreenAction()
