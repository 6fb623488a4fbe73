package returns

/**
 * Event for making a call to the given number.
 */
data class OnMakeCall(
    val to: String
) : ScreenEvent()
