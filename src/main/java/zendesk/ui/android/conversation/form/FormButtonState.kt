package zendesk.ui.android.conversation.form

/**
 * A data class representing the state for the form button. It will drive the ui of the button.
 *
 * @property text to be displayed on the button
 * @property isLoading whether the form button should be in a loading state
 * @property backgroundColor of the button
 */
internal data class FormButtonState(
    internal val text: String = "",
    internal val isLoading: Boolean = false,
    internal val backgroundColor: Int? = null,
)
