package zendesk.ui.android.conversation.carousel

/**
 *
 * [CarouselCellAction] is data class that holds information about carousel cell action.
 * [id] - ID of the carousel cell's action
 * [text] - Action's displayed text
 * [clickListener] - Callback invoked with this action when it is clicked
 *
 */
internal data class CarouselCellAction(
    private val id: String,
    val text: String,
    val clickListener: (CarouselCellAction) -> Unit
)
