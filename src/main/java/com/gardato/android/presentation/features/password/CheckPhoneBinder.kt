/*
 * Builds a CheckPhoneBinding from the inflated check-phone layout, finding the button, the child
 * fragment container, the toolbar and two text views one after another. The container is only
 * checked for presence and is not kept in the binding; CheckPhoneFragment adds its child fragment
 * to it by id. When a lookup returns null, id holds that view's id, and the thrown
 * NullPointerException names it through getResourceName.
 */
package com.gardato.android.presentation.features.password

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentContainerView
import com.gardato.android.R
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import databinding.CheckPhoneBinding

internal object CheckPhoneBinder : (View) -> CheckPhoneBinding {
    override fun invoke(view: View): CheckPhoneBinding {
        var id: Int
        val root1 = R.id.bt_check_phone
        val btCheckPhone = view.findViewById<MaterialButton?>(root1)
        if (btCheckPhone != null) {
            val fragmentContainerCheckPhoneInput = R.id.fragment_container_check_phone_input
            if (view.findViewById<FragmentContainerView?>(fragmentContainerCheckPhoneInput) != null) {
                id = R.id.toolbar
                val toolbar = view.findViewById<MaterialToolbar?>(id)
                if (toolbar != null) {
                    id = R.id.tv_check_phone_address
                    val tvCheckPhoneAddress = view.findViewById<MaterialTextView?>(id)
                    if (tvCheckPhoneAddress != null) {
                        id = R.id.tv_check_phone_title
                        val tvCheckPhoneTitle = view.findViewById<MaterialTextView?>(id)
                        if (tvCheckPhoneTitle != null) {
                            // The root is cast to CoordinatorLayout and stored as the binding's
                            // first value; a different root type fails here with
                            // ClassCastException rather than the NullPointerException below.
                            return CheckPhoneBinding(view as CoordinatorLayout, btCheckPhone, toolbar, tvCheckPhoneAddress, tvCheckPhoneTitle)
                        }
                    }
                }
            } else {
                id = fragmentContainerCheckPhoneInput
            }
        } else {
            // Example: with no bt_check_phone in the layout, the search stops at once and the
            // message names bt_check_phone; later views are never looked up.
            id = root1
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
