package app.account.models

import com.gardato.android.presentation.features.account.models.UserInfoField

/** The update of one of the user's fields: which field, and whether the update runs. */
data class UserInfoUiState(
    val type: UserInfoField,
    val isLoading: Boolean,
)
