package zendesk.ui.compose.android.common.model

/**
 * Represents the status of the load more item in Messaging UI.
 */
enum class LoadMoreStatus {
    /**
     * Declaration order sets the ordinals, so reordering changes any ordinal-based comparison.
     */
    LOADING,
    FAILED,
    NONE,
}
