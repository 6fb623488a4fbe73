package returns

/**
 * Action to go to the box assignment of a return.
 */
data class GoAssignmentBox(
    val id: String,
    val type: String = "return"
) : ScreenAction()
