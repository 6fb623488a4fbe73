package app.lock.events2

/**
 * Box state for letter verification, with flags for error display and the customer-care button.
 */
data class BoxLetterVerification(
    val boxNumber: String,
    val showError: Boolean,
    val showCustomerCareButton: Boolean
) : BoxState()
