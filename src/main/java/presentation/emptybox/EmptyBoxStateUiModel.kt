/*
 * Ui state for the empty-box screen, with optional delivery details and a full-screen loading
 * flag.
 */
package presentation.emptybox

data class EmptyBoxStateUiModel(
    val transactionId: String,
    val carrierName: String?,
    val trackingId: String?,
    val dateDelivered: String?,
    val incidentAction: String?,
    val isFullLoading: Boolean,
) {
    companion object {
        /**
         * Initial state: empty transaction id, no details, loading shown.
         */
        val EMPTY = EmptyBoxStateUiModel(
            transactionId = "",
            carrierName = null,
            trackingId = null,
            dateDelivered = null,
            incidentAction = null,
            isFullLoading = true,
        )
    }
}
