package user.info

/**
 * The signed-in user's info as kept on the device. address is null when the user has no location.
 */
data class UserInfoDataModel(
    val id: Long,
    val firstName: String,
    val email: String,
    val phoneNumber: String,
    val address: UserInfoLocationDataModel?,
    val termsAndConditionsAccepted: Boolean,
    val gardatoCommunicationsAccepted: Boolean,
    val emailCommunicationsAccepted: Boolean,
    val thirdPartyCommunicationsAccepted: Boolean,
)
