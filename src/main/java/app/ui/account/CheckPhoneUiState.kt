package app.ui.account

import com.gardato.auth.presentation.features.country.models.CountryUiModel

/**
 * @property phone phone number
 * @property country country info
 * @property isLoading si esta en proceso
 * @property countries the countries a phone can be of, null until they are loaded
 * @property phoneChecked true once the code is sent to the phone, null until then
 * @property error whether the countries could not be loaded
 */
data class CheckPhoneUiState(
    val phone: String? = null,
    val country: CountryUiModel? = null,
    val isLoading: Boolean = false,
    val countries: List<CountryUiModel>? = null,
    val phoneChecked: Boolean? = null,
    val error: Boolean = false,
)
