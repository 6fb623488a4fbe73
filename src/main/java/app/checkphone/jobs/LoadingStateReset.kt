package app.checkphone.jobs

import com.gardato.android.presentation.features.sign.checkphone.CheckPhoneViewModel
import kotlinx.coroutines.flow.update

/**
 * Shows the loading state and clears the error flag before the phone check starts.
 */
internal fun loadingStateReset(model: CheckPhoneViewModel) {
    model.setLoading(true)
    // Clears the error from an earlier attempt so it is hidden while loading.
    model.mutableState.update { it.copy(showError = false) }
}
