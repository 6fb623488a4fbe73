package com.gardato.android.presentation.features.sign

import androidx.compose.runtime.Composable
import app.emptybox.ScreenContent
import com.gardato.auth.presentation.features.country.CountrySelectionBSDialogFragment
import com.gardato.auth.presentation.features.country.models.CountryUiModel
import com.gardato.android.presentation.common.base.BaseComposeFragment
import com.google.firebase.analytics.FirebaseAnalytics
import theme.AppTheme as AppThemeWrapper

class SignFragment(firebaseAnalytics: FirebaseAnalytics) : BaseComposeFragment(firebaseAnalytics) {

    @Composable
    override fun Content() {
        // The theme wrapper must enclose ScreenContent so the screen is styled with the app theme.
        AppThemeWrapper {
            ScreenContent(this)
        }
    }

    /**
     * Opens the country selection's sheet over the sign flow; the picked country is handed to
     * onCountrySelected. A sheet already shown isn't stacked a second time.
     */
    fun navigateToCountrySelection(onCountrySelected: (CountryUiModel) -> Unit) {
        val tag = CountrySelectionBSDialogFragment::class.simpleName
        if (childFragmentManager.findFragmentByTag(tag) == null) {
            val sheet = CountrySelectionBSDialogFragment()
            sheet.onCountrySelected = onCountrySelected
            sheet.show(childFragmentManager, tag)
        }
    }
}
