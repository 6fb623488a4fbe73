package app.checkphone.jobs

import app.account2.PhoneParams
import app.ui.support.bundleOf
import com.gardato.android.presentation.features.sign.checkphone.CheckPhoneViewModel
import java.util.Locale

/**
 * Logs when the selected country differs from the device locale's country,
 * then checks the phone and returns the result.
 */
internal suspend fun phoneCountryLogger(
    model: CheckPhoneViewModel,
    selectedCountry: String,
    phone: String,
): Any? {
    // A mismatch with the device locale only logs an event; it never blocks or changes the phone
    // check.
    if (Locale.getDefault().country != selectedCountry) {
        val params = bundleOf(
            "selected_country" to selectedCountry,
            "phone_country" to Locale.getDefault().country,
        )
        model.analytics.logEvent("user_phone_distinct_country", params)
    }
    // The check runs in both branches, and its result is returned as is.
    return model.accountRepository.dispatch(PhoneParams(phone))
}
