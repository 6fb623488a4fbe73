/*
 * Bottom-sheet dialog that shows the user's phone number in an embedded PhoneInputFragment so they
 * can check or correct it before a code is sent. The child fragment is added once in
 * onActivityCreated. It is then captured in onAttachFragment, where its onPhoneChanged callback
 * pushes each edit into the view model's phoneNumberState, which in turn feeds phoneCheckHandler.
 * The NavigationFlow from the nav args decides the subtitle text, whether the second subtitle
 * shows, the country input length flag, and the analytics section and screen name. The toolbar's
 * back icon and the confirm button both just dismiss the dialog.
 */
package com.gardato.android.presentation.features.password

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs

import com.gardato.android.presentation.common.base.ExpandedBottomSheetDialogFragment
import com.gardato.android.presentation.features.password.models.NavigationFlow
import com.gardato.auth.presentation.phone.PhoneInputFragment
import com.gardato.common.android.presentation.extensions.viewBinding
import com.google.firebase.analytics.FirebaseAnalytics
import com.gardato.android.R
import com.gardato.android.presentation.databinding.DialogFragmentCheckPhoneNumberBinding

class CheckPhoneNumberBSDialogFragment(
    firebaseAnalytics: FirebaseAnalytics
) : ExpandedBottomSheetDialogFragment(
    R.layout.dialog_fragment_check_phone_number,
    firebaseAnalytics
) {

    private var phoneInputFragment: PhoneInputFragment? = null

    private val binding by viewBinding(DialogFragmentCheckPhoneNumberBinding::bind)
    private val navArgs: CheckPhoneNumberBSDialogFragmentArgs by navArgs()
    private val viewModel by viewModels<CheckPhoneNumberBSDialogFragmentViewModel>()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The child is added only on first creation. After recreation the child fragment manager
        // restores the existing PhoneInputFragment, so adding it again would put a second copy in
        // the container.
        if (savedInstanceState == null) {
            childFragmentManager
                .beginTransaction()
                .add(
                    R.id.fragment_container_check_phone_input,
                    PhoneInputFragment.newInstance(
                        fragmentFactory = childFragmentManager.fragmentFactory,
                        phone = navArgs.user.phone,
                        addCountryInputLength = navArgs.flow != NavigationFlow.UPDATE_PASSWORD
                    )
                )
                .commit()
        }
    }

    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        // This runs for every child attached, including one restored after recreation when the add
        // above is skipped, so the callback is always rewired to the current view model.
        if (childFragment is PhoneInputFragment) {
            this.phoneInputFragment = childFragment
            // Forward every phone input change to the view model
            childFragment.onPhoneChanged = { phone ->
                viewModel.phoneNumberState.update(phone)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener {
            dismiss()
        }

        binding.btCheckPhoneNumberDialog.setOnClickListener {
            dismiss()
        }

        // Each branch of the exhaustive when assigns both vals. For example, RESET_PASSWORD shows
        // well_send_another_verification with the second subtitle visible, while UPDATE_PASSWORD
        // uses the same text but hides it.
        val titleTextRes: Int
        val subtitle2Visibility: Int
        when (navArgs.flow) {
            NavigationFlow.SIGN_UP -> {
                titleTextRes = R.string.check_phone_number_is_correct
                subtitle2Visibility = View.VISIBLE
            }
            NavigationFlow.RESET_PASSWORD -> {
                titleTextRes = R.string.well_send_another_verification
                subtitle2Visibility = View.VISIBLE
            }
            NavigationFlow.UPDATE_PASSWORD -> {
                titleTextRes = R.string.well_send_another_verification
                subtitle2Visibility = View.GONE
            }
        }

        binding.tvCheckPhoneNumberDialogSubtitle.setText(titleTextRes)
        binding.tvCheckPhoneNumberDialogSubtitle2.visibility = subtitle2Visibility

        viewModel.phoneCheckHandler.state.observe(viewLifecycleOwner) {}

        viewModel.eventsNavigation.observe(
            viewLifecycleOwner,
            onSuccess = {
            },
            onError = {
            },
            onLoading = {
            }
        )
    }

    /**
     * Only UPDATE_PASSWORD reports a section; SIGN_UP and RESET_PASSWORD return null.
     */
    override fun getSection(): String? {
        return when (navArgs.flow) {
            NavigationFlow.UPDATE_PASSWORD -> "settings"
            else -> null
        }
    }

    /**
     * UPDATE_PASSWORD falls through to else, so it gets no screen name.
     */
    override fun getScreenName(): String? {
        return when (navArgs.flow) {
            NavigationFlow.SIGN_UP -> "screen_view_signup_phone"
            NavigationFlow.RESET_PASSWORD -> "screen_view_recover_password_code1"
            else -> null
        }
    }
}
