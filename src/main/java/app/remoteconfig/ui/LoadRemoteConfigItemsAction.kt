/*
 * Loads the properties through the view model's get-properties use case and wraps each one, in the
 * same order, in an ItemModel list item.
 */
package app.remoteconfig.ui

import com.gardato.common.android.presentation.features.remoteConfig.RemoteConfigFragmentViewModel
import app.list.ListItem
import remoteconfig.RemoteConfigProperty
import remoteconfigitem.ItemModel

class LoadRemoteConfigItemsAction(private val model: RemoteConfigFragmentViewModel) {
    suspend operator fun invoke(): List<ListItem> = model.getPropertiesUseCase.load().loadRemoteConfig()

    private fun List<RemoteConfigProperty>.loadRemoteConfig() = map { ItemModel(it) }
}
