package app.ui.account

import com.gardato.auth.presentation.features.country.models.CountryUiModel

/**
 * @property phone phone number
 * @property country country info
 * @property isLoading si esta en proceso
 */
data class CheckPhoneUiState(
    val phone: String?,
    val country: CountryUiModel?,
    val isLoading: Boolean,
)
