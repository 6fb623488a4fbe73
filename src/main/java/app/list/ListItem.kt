package app.list

/**
 * viewType is fixed, so every subclass inflates the same layout.
 */
abstract class ListItem(val itemId: Any) {
    // Layout resource id, also used as the adapter's view type
    val viewType: Int = 2131558457
}
