/*
 * Holds one quick-reply choice with an id, text, and selection and focus flags that default to
 * false.
 */
package zendesk.ui.compose.android.conversation.quickreply

public data class QuickReplyOption(
    public val id: String,
    public val text: String,
    public val isSelected: Boolean = false,
    public val isFocused: Boolean = false
)
