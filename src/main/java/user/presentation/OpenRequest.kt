package user.presentation

/**
 * The signed-in user's info as the screens show it. deliveryInfo is null when the user has no
 * location.
 */
data class OpenRequest(
    val id: Long,
    val name: String,
    val email: String,
    val cellphone: String,
    val deliveryInfo: DeliveryInfo?,
    val acceptsCommunications: Boolean,
)
