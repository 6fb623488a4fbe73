package user.info

/**
 * The user's location: placeId is the location code, formattedAddress its readable address.
 */
data class UserInfoLocationDataModel(
    val placeId: String,
    val formattedAddress: String,
)
