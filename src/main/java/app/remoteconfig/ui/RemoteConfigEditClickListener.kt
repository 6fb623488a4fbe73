/*
 * Saves a key and value pair typed into a dialog, then refreshes the view model's properties. The
 * private constructor accepts either a property or a key field. The public constructors make sure
 * exactly one of them supplies the key, and the first constructor handles a new property whose key
 * the user types in.
 */
package app.remoteconfig.ui

import android.content.DialogInterface
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.viewModelScope
import com.gardato.common.android.presentation.features.remoteConfig.RemoteConfigFragment
import com.gardato.common.android.presentation.features.remoteConfig.RemoteConfigFragmentViewModel
import kotlinx.coroutines.launch
import remoteconfig.RemoteConfigProperty

class RemoteConfigEditClickListener private constructor(
    private val fragment: RemoteConfigFragment,
    private val property: RemoteConfigProperty?,
    private val keyEditText: AppCompatEditText?,
    private val valueEditText: AppCompatEditText
) : DialogInterface.OnClickListener {

    /**
     * Adds a new property, so the key comes from the key field and the property is null.
     */
    constructor(fragment: RemoteConfigFragment, keyEditText: AppCompatEditText, valueEditText: AppCompatEditText) :
        this(fragment, null, keyEditText, valueEditText)

    // Edits an existing property: the key is taken from the property itself.
    constructor(fragment: RemoteConfigFragment, property: RemoteConfigProperty, valueEditText: AppCompatEditText) :
        this(fragment, property, null, valueEditText)

    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        val model = fragment.viewModel
        // The property's key wins over the field. Both texts are read here on the click, before
        // the coroutine starts, so the coroutine gets plain strings.
        val key = property?.key ?: keyEditText?.text.toString()
        val value = valueEditText.text.toString()
        model.viewModelScope.launch(model.dispatcher) {
            model.savePropertyUseCase.save(key to value)
            RemoteConfigFragmentViewModel.refreshProperties(model)
        }
    }
}
