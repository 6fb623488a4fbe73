package app.checkphone.jobs

import com.gardato.android.presentation.features.sign.checkphone.CheckPhoneViewModel

/**
 * Shows the loading state before the country is saved.
 */
internal fun loadingFlowCollector(model: CheckPhoneViewModel) {
    // countrySelectionFlow turns loading off again in its onCompletion step.
    model.setLoading(true)
}
