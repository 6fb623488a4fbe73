/*
 * Confirms the typed phone: it logs the tap, then runs the check in a flow that shows loading and
 * clears the error on start, hides loading on completion, and hands a failure or the result back
 * to the view model.
 */
package app.checkphone.jobs

import app.helpers.createCallbackFlow
import app.ui.support.bundleOf
import com.gardato.android.presentation.features.sign.checkphone.CheckPhoneViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * Handles the confirm button: logs the tap and runs the phone check flow.
 */
internal suspend fun confirmPhoneCollector(model: CheckPhoneViewModel) {
    val value = model.mutableState.value
    val phone = value.phone ?: ""
    val value2 = model.mutableState.value
    // A missing phone or country becomes an empty string rather than stopping the check.
    val code = value2.currentPerimeter?.code ?: ""
    val paramsForLogs = bundleOf("phone" to phone)
    model.analytics.logEvent("confirm_phone_confirm_button_tapped", paramsForLogs)
    createCallbackFlow { phoneCountryLogger(model, code, phone) }
        .onStart { loadingStateReset(model) }
        .onCompletion { model.setLoading(false) }
        .catch { error -> model.onPhoneCheckFailed(phone, error) }
        .collect { result -> model.onPhoneChecked(phone, result) }
}
