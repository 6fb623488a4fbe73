/*
 * Stores the chosen country through the preferences dispatcher, then logs the selection and sets
 * the country user property, both keyed by its code.
 */
package app.checkphone.jobs

import app.country.CountryItem
import app.geofence.PerimeterParams
import app.ui.support.bundleOf
import com.gardato.android.presentation.features.sign.checkphone.CheckPhoneViewModel

/**
 * Stores the selected country and reports it to analytics.
 */
internal suspend fun countrySelectionHandler(
    model: CheckPhoneViewModel,
    countryItem: CountryItem,
) {
    // Storing comes first, so if it throws, nothing is logged.
    model.preferences.dispatch(PerimeterParams(countryItem))
    val params = bundleOf(
        "country" to countryItem.code,
    )
    model.analytics.logEvent("user_selected_country", params)
    model.analytics.setUserProperty("country", countryItem.code)
}
