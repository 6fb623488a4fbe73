package app.presentation.lists

/**
 * Maps a list index to the result of [actionContent] for the item at that index.
 */
internal class ListItemInvoker(
    private val branch: Int,
    private val items: List<Any>,
    private val actionContent: (Any) -> Any?,
) : Function1<Int, Any?> {

    /**
     * Every branch returns actionContent for items[index]; an index outside items throws
     * IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any? {
        when (branch) {
            0 -> return actionContent(items[index])
            1 -> return actionContent(items[index])
            2 -> return actionContent(items[index])
            3 -> return actionContent(items[index])
            4 -> return actionContent(items[index])
            5 -> return actionContent(items[index])
            else -> return actionContent(items[index])
        }
    }
}
