package user.presentation

/**
 * The user's location: its code and readable address.
 */
data class DeliveryInfo(
    val code: String,
    val formattedAddress: String,
)
