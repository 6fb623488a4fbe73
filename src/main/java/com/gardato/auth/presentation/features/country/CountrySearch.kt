package com.gardato.auth.presentation.features.country

import com.gardato.auth.presentation.features.country.models.CountryUiModel
import java.util.Locale

/** The country's name in the device's language, which the search matches besides its own name. */
internal val CountryUiModel.localizedName: String
    get() = Locale("", code).displayCountry
