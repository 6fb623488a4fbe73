/*
 * Wraps the ordered contextual menu options as a single value.
 */
package zendesk.ui.compose.android.common.model

data class ContextualMenuOptionsList(
    val items: List<ContextualMenuOption>,
)
