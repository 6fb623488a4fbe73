/*
 * Renders contextual menu options as a Material 3 dropdown, with one item per option labeled by
 * its title; picking an item reports that option and then requests dismissal.
 */
package zendesk.ui.compose.android.conversation

import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import zendesk.ui.compose.android.common.model.ContextualMenuOption
import zendesk.ui.compose.android.common.model.ContextualMenuOptionsList

@Composable
internal fun ContextualDropdownMenu(
    contextualMenuOptionsList: ContextualMenuOptionsList,
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit = {},
    onMenuItemClick: (ContextualMenuOption) -> Unit = {}
) {
    // The menu's visibility follows the list alone: an empty list closes it, so dismissal only
    // takes effect once the caller clears the items.
    DropdownMenu(
        expanded = contextualMenuOptionsList.items.isNotEmpty(),
        onDismissRequest = onDismissRequest,
        modifier = modifier
    ) {
        contextualMenuOptionsList.items.forEach { contextualMenuOption ->
            DropdownMenuItem(
                text = { Text(text = contextualMenuOption.optionTitle) },
                onClick = {
                    onMenuItemClick.invoke(contextualMenuOption)
                    onDismissRequest.invoke()
                }
            )
        }
    }
}
