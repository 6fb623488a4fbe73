/*
 * Screen that asks for a phone number in one of three flows, sign-up, password reset or password
 * update, chosen by navigationFlow in the navigation arguments. It hosts a PhoneInputFragment in
 * its container and hands each phone the child reports through its callback into the view model's
 * phoneChannel. It navigates to the validation code screen whenever phoneVerification emits a
 * result. Texts, screen names and the child's last constructor flag all vary by flow. The child
 * reference is captured in onAttachFragment, so button clicks and error handling do nothing until
 * the child has attached.
 */
package com.gardato.android.presentation.features.password

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import args.CheckPhoneArgs
import com.gardato.android.R
import com.gardato.android.presentation.common.base.BaseFragment
import com.gardato.android.presentation.features.password.models.NavigationFlow
import com.gardato.auth.presentation.phone.PhoneInputFragment
import com.gardato.common.android.presentation.extensions.viewBinding
import com.google.firebase.analytics.FirebaseAnalytics
import ui.navigateUp

/**
 * [BaseFragment] with information about the necessity to verify a phone.
 */
class CheckPhoneFragment(private val firebaseAnalytics: FirebaseAnalytics) :
    BaseFragment(R.layout.fragment_check_phone, firebaseAnalytics) {

    /**
     * Only UPDATE_PASSWORD has a parent screen name; the other flows and any other value give
     * null.
     */
    override fun getParentScreenName(): String? {
        return when (navArgs.navigationFlow) {
            NavigationFlow.SIGN_UP -> null
            NavigationFlow.RESET_PASSWORD -> null
            NavigationFlow.UPDATE_PASSWORD -> "settings"
            else -> null
        }
    }

    /**
     * Sign-up and reset have screen names; UPDATE_PASSWORD and any other value give null.
     */
    override fun getScreenName(): String? {
        return when (navArgs.navigationFlow) {
            NavigationFlow.SIGN_UP -> "screen_view_signup_phone"
            NavigationFlow.RESET_PASSWORD -> "screen_view_recover_password_code1"
            NavigationFlow.UPDATE_PASSWORD -> null
            else -> null
        }
    }

    /**
     * A lazy delegate, so the screen-name methods declared above can read it once the fragment's
     * arguments are set.
     */
    private val navArgs by navArgs<CheckPhoneArgs>()
    private val binding by viewBinding(CheckPhoneBinder)

    private val viewModel by viewModels<CheckPhoneFragmentViewModel>()

    /**
     * Set only in onAttachFragment; every use goes through ?. and is skipped while it is null.
     */
    private var phoneInputFragment: PhoneInputFragment? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Only on first creation: after recreation the child fragment manager restores the
        // PhoneInputFragment itself, and adding it again would put a second one in the container.
        if (savedInstanceState == null) {
            // Takes the first component of the arguments, whose countryCode is passed to the
            // child; the last argument is false only for UPDATE_PASSWORD.
            val (phone) = navArgs
            childFragmentManager.beginTransaction()
                .add(
                    R.id.fragment_container_check_phone_input,
                    PhoneInputFragment.newInstance(
                        childFragmentManager.fragmentFactory,
                        phone.countryCode,
                        navArgs.navigationFlow != NavigationFlow.UPDATE_PASSWORD
                    )
                )
                .commit()
        }
    }

    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)

        // Runs for the child added above and for one restored after recreation, so the reference
        // and the callback are set again each time.
        if (childFragment is PhoneInputFragment) {
            phoneInputFragment = childFragment.also {
                it.callback = { phone ->
                    viewModel.phoneChannel.send(phone)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        navigateUp(binding.toolbar)
        // Validation is delegated to the child; before the child attaches, a click does nothing.
        binding.btCheckPhone.setOnClickListener { phoneInputFragment?.validatePhone() }

        // Only SIGN_UP makes the address view visible and fills it with the phone number from the
        // arguments; the other flows leave it as the layout declares.
        when (navArgs.navigationFlow) {
            NavigationFlow.SIGN_UP -> {
                binding.toolbar.setTitle(R.string.phone)
                binding.tvCheckPhoneAddress.visibility = View.VISIBLE
                binding.tvCheckPhoneAddress.text = navArgs.phone.phoneNumber
                binding.tvCheckPhoneTitle.setText(R.string.we_need_to_verify_phone)
                binding.btCheckPhone.setText(R.string.continuee)
            }
            NavigationFlow.RESET_PASSWORD -> {
                binding.toolbar.setTitle(R.string.recover_password)
                binding.tvCheckPhoneTitle.setText(R.string.well_send_verification_code)
                binding.btCheckPhone.setText(R.string.receive_code)
            }
            NavigationFlow.UPDATE_PASSWORD -> {
                binding.toolbar.setTitle(R.string.change_password)
                binding.tvCheckPhoneTitle.setText(R.string.which_registration_number_send_you_validation_code)
                binding.btCheckPhone.setText(R.string.receive_code)
            }
            else -> Unit
        }

        // Each verification result leads to the validation code screen, passing the current flow
        // along with the result.
        viewModel.phoneVerification.liveData.observe(viewLifecycleOwner) { phoneVerification ->
            findNavController().navigate(
                CheckPhoneFragmentDirections.actionCheckPhoneToEnterValidationCode(
                    ValidationCodeEntry(
                        navArgs.navigationFlow,
                        phoneVerification
                    )
                )
            )
        }

        // The first two handlers show an error on the child input and the third re-runs its
        // validation; all three do nothing while the child is absent.
        viewModel.errors.observeEvents(viewLifecycleOwner, {
            phoneInputFragment?.displayError()
        }, {
            phoneInputFragment?.displayError()
        }, { phoneInputFragment?.validatePhone() })
    }
}
