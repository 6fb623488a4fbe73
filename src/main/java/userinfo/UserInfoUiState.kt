package userinfo

import app.navigation.events.UserInfoUiModel

/** The user's info screen: the user, once loaded, and whether a load runs. */
data class UserInfoUiState(
    val user: UserInfoUiModel?,
    val isLoading: Boolean,
)

/** Before the first load: no user yet, and loading. */
val DefaultUserInfoUiModel = UserInfoUiState(null, true)
