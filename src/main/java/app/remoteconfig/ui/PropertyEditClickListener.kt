/*
 * Deletes the clicked property when its dialog button is pressed, then asks the view model to
 * refresh its properties.
 */
package app.remoteconfig.ui

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import com.gardato.common.android.presentation.features.remoteConfig.RemoteConfigFragment
import com.gardato.common.android.presentation.features.remoteConfig.RemoteConfigFragmentViewModel
import kotlinx.coroutines.launch
import remoteconfig.RemoteConfigProperty

class PropertyEditClickListener(private val fragment: RemoteConfigFragment, private val property: RemoteConfigProperty) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        val model = fragment.viewModel
        val key = property.key
        // The coroutine runs in the view model's scope on its dispatcher, so the work is not tied
        // to the dialog, and the refresh starts only after delete returns.
        model.viewModelScope.launch(model.dispatcher) {
            model.deletePropertyUseCase.delete(key)
            RemoteConfigFragmentViewModel.refreshProperties(model)
        }
    }
}
