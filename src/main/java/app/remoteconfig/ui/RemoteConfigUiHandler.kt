/*
 * Turns values from the remote config fragment into UI. The mode is fixed at construction, so each
 * instance expects one value type and casts to it. The property dialog pairs save with
 * RemoteConfigEditClickListener and delete with PropertyEditClickListener. Each of these runs its
 * use case in the view model and then refreshes the properties.
 */
package app.remoteconfig.ui

import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import com.gardato.common.android.R
import com.gardato.common.android.presentation.features.remoteConfig.RemoteConfigFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dialogs.DialogButtonListener
import app.list.ListItem
import remoteconfigitem.ItemModel
import toast.ToastMessage
import views.ViewFinder

/**
 * Mode 0 submits the item list, mode 1 shows a toast and any other mode
 * opens the edit dialog for a clicked property.
 */
class RemoteConfigUiHandler(private val fragment: RemoteConfigFragment, private val mode: Int) : (Any) -> Unit {

    override fun invoke(value: Any) {
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val items = value as List<ListItem>
                // The cast is unchecked for elements, so a list with the wrong element type is not
                // caught here.
                fragment.adapter.submitList(items)
            }
            1 -> {
                val toastMessage = value as ToastMessage
                val context = fragment.requireContext()
                val fragmentContext = fragment.context
                val messageRes = toastMessage.messageRes
                // A resource id of -1 means the plain text is used instead.
                val text = if (messageRes != -1) {
                    fragmentContext?.getString(messageRes) ?: ""
                } else {
                    toastMessage.text
                }
                Toast.makeText(
                    context,
                    text,
                    Toast.LENGTH_SHORT
                ).show()
            }
            else -> (value as ListItem as? ItemModel)?.property?.run {
                val view = LayoutInflater.from(fragment.requireContext())
                    .inflate(R.layout.dialog_remote_config_property, null)

                val valueEditText = ViewFinder.findChildViewById(view, R.id.popupPropertyValueEditText) as AppCompatEditText?
                if (valueEditText == null) {
                    val missingId = view.resources.getResourceName(R.id.popupPropertyValueEditText)
                    throw NullPointerException("Missing required view with ID: ".plus(missingId))
                }
                // This cast comes after the lookup, so a root that is not a FrameLayout fails with
                // ClassCastException.
                view as FrameLayout
                // Here this is the clicked property, so the field starts with its current value
                // and the title shows its key.
                valueEditText.setText(this.value)

                val dialog = MaterialAlertDialogBuilder(fragment.requireContext())
                    .setTitle(fragment.getString(R.string.remote_config_property_title, key))
                    .setView(view)
                    .setPositiveButton(R.string.save, RemoteConfigEditClickListener(fragment, this, valueEditText))
                    .setNegativeButton(R.string.cancel, DialogButtonListener(2))
                    .setNeutralButton(R.string.delete, PropertyEditClickListener(fragment, this))
                    .setCancelable(true)
                    .create()
                // Asks for the soft keyboard to be visible when the dialog opens, so the value can
                // be edited right away.
                dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
                dialog.show()
            }
        }
    }
}
