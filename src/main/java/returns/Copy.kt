package returns

/**
 * Action to copy the given text to the clipboard.
 */
data class Copy(
    val text: String
) : ScreenAction()
