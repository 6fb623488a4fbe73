package returns

/**
 * Event produced when user copy information to clipboard.
 */
data class OnCopyToClipboard(
    val text: String
) : ScreenEvent()
