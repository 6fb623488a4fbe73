package com.gardato.android.presentation.features.sign.checkphone.models

import androidx.annotation.StringRes
import com.gardato.auth.presentation.features.country.models.CountryUiModel

/**
 * The sign flow's phone check: the countries to pick from, the typed phone and picked country, the
 * phone's error (a string resource), whether the next step is loading, and how the screen shows:
 * as a splash, as an error, or full screen (the header hidden while the phone is typed).
 */
data class CheckPhoneStateUiModel(
    val countries: List<CountryUiModel>,
    val phone: String?,
    val country: CountryUiModel?,
    @StringRes val errorPhone: Int?,
    val loadingNext: Boolean,
    val isSplashScreen: Boolean,
    val isErrorScreen: Boolean,
    val isFullscreen: Boolean,
)
