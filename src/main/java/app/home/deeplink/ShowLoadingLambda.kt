/*
 * Sets loading to true on the home state and keeps every other field unchanged.
 */
package app.home.deeplink

import com.gardato.android.presentation.features.home.HomeViewModel

suspend fun showLoading(model: HomeViewModel) {
    model.stateFlow.value = model.stateFlow.value.copy(loading = true)
}
