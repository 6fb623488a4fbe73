package com.gardato.auth.presentation.features.country

import com.gardato.auth.presentation.features.country.models.CountryUiModel

/** One-off effects of the country selection, for the sheet that shows it. */
sealed class CountrySelectionEffect {
    /** The country was picked: the sheet hands it to its caller and closes. */
    data class CountrySelected(val country: CountryUiModel) : CountrySelectionEffect()
}
