/*
 * Suspending action that only asks the view model to refresh its properties.
 */
package app.remoteconfig.ui

import com.gardato.common.android.presentation.features.remoteConfig.RemoteConfigFragmentViewModel

class RemoteConfigRefreshAction(private val model: RemoteConfigFragmentViewModel) {
    suspend operator fun invoke() {
        RemoteConfigFragmentViewModel.refreshProperties(model)
    }

}
