/*
 * Screen where the user picks a password, with titles, analytics tags and the next destination all
 * chosen by the flow in its navigation args. onViewCreated sets the toolbar and headings, checks
 * the field while typing and on button press, then subscribes to the view model's events. Loading
 * shows the loading state; an error hides it and shows the error; success hides it and navigates
 * onward, using data from the event's objects map in sign-up.
 */
package com.gardato.android.presentation.features.password

import android.os.Bundle
import android.view.View
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.gardato.android.R
import com.gardato.android.presentation.common.base.BaseFragment
import com.gardato.android.presentation.databinding.FragmentSetPasswordBinding
import com.gardato.android.presentation.features.password.models.NavigationFlow
import com.gardato.common.android.presentation.extensions.viewBinding
import com.google.firebase.analytics.FirebaseAnalytics
import navargs.SetPasswordArgs
import ui.setupActionBar
import up.l_2

class SetPasswordFragment(
    private val firebaseAnalytics: FirebaseAnalytics
) : BaseFragment(R.layout.fragment_set_password, firebaseAnalytics) {

    /**
     * The flow value drives every flow-dependent branch; flows other than the three named ones
     * fall into the empty or null cases.
     */
    private val args: SetPasswordArgs by navArgs()
    private val viewModel by viewModels<SetPasswordFragmentViewModel>()
    private val binding: FragmentSetPasswordBinding by viewBinding(FragmentSetPasswordBinding::bind)

    /**
     * Only sign-up and reset report a screen-view event name; the update flow and any other flow
     * return null.
     */
    override fun getScreenViewEvent(): String? {
        return when (args.flow) {
            NavigationFlow.SIGN_UP -> "screen_view_signup_password"
            NavigationFlow.RESET_PASSWORD -> "screen_view_recover_password_code1"
            else -> null
        }
    }

    override fun getScreenCategory(): String? {
        return when (args.flow) {
            NavigationFlow.UPDATE_PASSWORD -> "settings"
            else -> null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupActionBar(binding.toolbar)
        when (args.flow) {
            NavigationFlow.SIGN_UP -> {
                binding.toolbar.setTitle(R.string.password)
                // The address line appears only in sign-up and is filled from the contact passed
                // in args.
                binding.tvSetPasswordAddress.apply {
                    visibility = View.VISIBLE
                    text = args.contact.address
                }
                binding.tvSetPasswordTitle.setText(R.string.finally_choose_password)
            }
            NavigationFlow.RESET_PASSWORD -> {
                binding.toolbar.setTitle(R.string.recover_password)
                binding.tvSetPasswordTitle.setText(R.string.code_correct_choose_new_pass)
            }
            NavigationFlow.UPDATE_PASSWORD -> {
                binding.toolbar.setTitle(R.string.change_password)
                binding.tvSetPasswordTitle.setText(R.string.code_correct_choose_new_pass)
            }
            else -> {}
        }

        // Re-checks on every change so the error updates while typing; a null text skips the
        // check.
        binding.tieSetPassword.doOnTextChanged { text, _, _, _ -> text?.checkAndSetTilError(this@SetPasswordFragment, binding.tilSetPassword) }

        binding.btSetPassword.setOnClickListener {
            // Branches are tried in order: an empty field gets the same check as typing, and a
            // non-empty one failing isPasswordValid gets invalid_password; a valid entry matches
            // neither branch.
            when {
                binding.tieSetPassword.text.isNullOrEmpty() -> {
                    binding.tieSetPassword.text?.checkAndSetTilError(this, binding.tilSetPassword)
                }
                binding.tieSetPassword.text.isPasswordValid().not() -> {
                    binding.tilSetPassword.error = getString(R.string.invalid_password)
                }
            }
        }

        // The three callbacks take loading, success and error events, tied to the view lifecycle.
        viewModel.events.observeEvent(viewLifecycleOwner, ::renderLoading, ::renderSuccess, ::renderError)
    }

    private fun renderLoading() {
        showLoading()
    }

    private fun renderSuccess(params: l_2) {
        hideLoading()
        when (args.flow) {
            NavigationFlow.SIGN_UP -> {
                var user: User? = null
                var password: String? = null
                var fromSocial = false
                // One try covers all three casts, so a failure keeps the values read before it:
                // with user and password present but no ARG_FROM_SOCIAL, casting null to Boolean
                // throws and fromSocial stays false.
                try {
                    user = params.objects["ARG_USER"] as User?
                    password = params.objects["ARG_SIGNUP_PASSWORD"] as String?
                    fromSocial = params.objects["ARG_FROM_SOCIAL"] as Boolean
                } catch (_: Exception) {
                }
                // Event values win over args; with no email or contact address, or no password,
                // the function returns without navigating.
                val action = SetPasswordFragmentDirections.actionSetPasswordFragmentToSetPhoneFragment(
                    NavigationFlow.SIGN_UP,
                    user?.phone ?: args.contact.phone,
                    user?.email ?: args.contact.address ?: return,
                    user?.name ?: args.userName,
                    password ?: return,
                    inviteCode = args.code,
                    fromSocial = fromSocial
                )
                findNavController().navigate(action)
            }
            NavigationFlow.RESET_PASSWORD -> {
                val action = SetPasswordFragmentDirections.actionSetPasswordFragmentToChangePasswordFragment(NavigationFlow.RESET_PASSWORD)
                findNavController().navigate(action)
            }
            NavigationFlow.UPDATE_PASSWORD -> {
                val action = SetPasswordFragmentDirections.actionSetPasswordFragmentToSetPasswordResultFragment(NavigationFlow.UPDATE_PASSWORD)
                findNavController().navigate(action)
            }
            else -> {}
        }
    }

    private fun renderError(error: AppError) {
        hideLoading()
        showError(error)
    }
}
