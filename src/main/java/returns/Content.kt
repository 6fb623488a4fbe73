package returns

/**
 * Content loaded state with returns, show custom care and show optional info.
 */
data class Content(
    val data: ReturnUiModel,
    val showCustomerCare: Boolean,
    val showExplanationInfo: Boolean
) : ContentState()
