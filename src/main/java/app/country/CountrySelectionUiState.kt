/*
 * Country selection screen state, holding a loading flag and two country lists that both default
 * to empty.
 */
package app.country

import com.gardato.auth.presentation.features.country.models.CountryUiModel

data class CountrySelectionUiState(
    val isLoading: Boolean = false,
    val gardatoCountries: List<CountryUiModel> = listOf(),
    val availableCountries: List<CountryUiModel> = listOf()
)
