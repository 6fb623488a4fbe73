package app.navigation.events

// --- UI States ---
data class UserInfoUiModel(
    val name: String,
    val email: String,
    val cellphone: String,
    val formattedAddress: String?,
    val acceptsCommunications: Boolean,
)
