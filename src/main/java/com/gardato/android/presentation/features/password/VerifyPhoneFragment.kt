/*
 * Hosts the phone verification step for sign-up, password reset and password update. It embeds an
 * SmsVerificationCodeFragment as a child, sends the number and code to
 * VerifyPhoneFragmentViewModel, and navigates on when the view model reports success. The child
 * calls back through VerifyPhoneListener to submit a code or toggle the button. The nav args' flow
 * picks the title and analytics names, and a resend result overrides the nav-args number for later
 * requests.
 */
package com.gardato.android.presentation.features.password

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.gardato.android.R
import com.gardato.android.presentation.common.base.BaseFragment
import com.gardato.android.presentation.features.password.models.NavigationFlow
import com.gardato.android.presentation.features.password.models.ResendPhoneVerificationResultUiModel
import com.gardato.auth.presentation.phone.sms.SmsVerificationCodeFragment
import com.google.firebase.analytics.FirebaseAnalytics
import databinding.FragmentVerifyPhoneBinding
import navigation.navigate
import smsverification.VerifyPhoneListener
import toolbar.ToolbarUtils
import verifyphone.VerifyPhoneFragmentArgs
import verifyphone.VerifyPhoneToNextDirections
import viewbinding.viewBinding

class VerifyPhoneFragment(
    firebaseAnalytics: FirebaseAnalytics,
) : BaseFragment(R.layout.fragment_verify_phone, firebaseAnalytics),
    VerifyPhoneListener {

    private val binding by viewBinding(FragmentVerifyPhoneBinding::bind)

    private val viewModelLazy = viewModels<VerifyPhoneFragmentViewModel>()
    private val navArgsLazy = navArgs<VerifyPhoneFragmentArgs>()

    private val navArgs: VerifyPhoneFragmentArgs
        get() = navArgsLazy.value

    /**
     * Set in onViewCreated, whether the child was just added or restored; null only if the
     * container holds no SmsVerificationCodeFragment.
     */
    private var codeFragment: SmsVerificationCodeFragment? = null

    /**
     * Last result from the resend screen; while null, the phone number comes from the nav args.
     */
    private var resendResult: ResendPhoneVerificationResultUiModel? = null

    /**
     * Only sign-up and password reset report a screen name; every other flow, password update
     * included, yields null.
     */
    override fun getAnalyticsScreenName(): String? = when (navArgs.navigationFlow) {
        NavigationFlow.SIGN_UP -> "screen_view_signup_code"
        NavigationFlow.RESET_PASSWORD -> "screen_view_recover_password_code1"
        else -> null
    }

    override fun getSettingsScreenName(): String? = when (navArgs.navigationFlow) {
        NavigationFlow.UPDATE_PASSWORD -> "settings"
        else -> null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ToolbarUtils.setupToolbar(this, binding.toolbar)

        // A new child is added only on first creation; after recreation the fragment manager has
        // already restored it, so adding again would put a second one in the container.
        val fragment =
            if (savedInstanceState == null) {
                val newFragment = childFragmentManager.fragmentFactory.instantiate(
                    SmsVerificationCodeFragment::class.java.classLoader!!,
                    SmsVerificationCodeFragment::class.java.name,
                ) as SmsVerificationCodeFragment
                childFragmentManager.commit {
                    add(R.id.fragment_check_code, newFragment)
                }
                newFragment
            } else {
                childFragmentManager.findFragmentById(R.id.fragment_check_code)
                    as? SmsVerificationCodeFragment
            }
        codeFragment = fragment
        // Hands this fragment, as the listener, to the child's countdownTimer property.
        fragment?.countdownTimer = this

        when (navArgs.navigationFlow) {
            NavigationFlow.SIGN_UP -> {
                binding.toolbar.setTitle(R.string.verification_code)

                // Only sign-up shows the address line, taken from the account info in the nav
                // args.
                binding.tvVerifyPhoneAddress.run {
                    isVisible = true
                    text = navArgs.setupAccountInfoModel.address
                }
            }
            NavigationFlow.RESET_PASSWORD -> binding.toolbar.setTitle(R.string.recover_password)
            NavigationFlow.UPDATE_PASSWORD -> binding.toolbar.setTitle(R.string.change_password)
            else -> Unit
        }

        val phoneNumber = getPhoneNumber()
        binding.tvVerifyPhoneTitle.text = getString(R.string.input_four_digit_code_send_to_x, phoneNumber)

        binding.btVerifyPhone.setOnClickListener { onContinueClicked() }

        // The first callback keeps the button disabled while a request loads, the second
        // re-enables it after an error, and the third moves on through onNextStep.
        viewModelLazy.value.exposedState.observe(
            viewLifecycleOwner,
            { isLoading -> binding.btVerifyPhone.isEnabled = !isLoading },
            { binding.btVerifyPhone.isEnabled = true },
            { onNextStep() },
        )

        // The resend screen hands back its result through this entry's saved state
        findNavController().currentBackStackEntry?.savedStateHandle?.run {
            getLiveData<ResendPhoneVerificationResultUiModel>("RESULT_RESEND_VERIFICATION")
                .observe(viewLifecycleOwner) { result -> onResendResult(result) }
        }
    }

    /**
     * Prefers the number from a resend result; otherwise the nav args must carry a non-null number
     * or this throws.
     */
    private fun getPhoneNumber(): String =
        resendResult?.phoneNumber ?: navArgs.setupAccountInfoModel.phoneNumber!!

    private fun onContinueClicked() {
        val phoneNumber = getPhoneNumber()
        viewModelLazy.value.verifyPhone(
            phoneNumber,
            codeFragment?.verificationCode.orEmpty(),
        )
    }

    /**
     * Verifies as soon as the child reports a code, without waiting for the button.
     */
    override fun onCodeEntered(code: String) {
        viewModelLazy.value.verifyPhone(getPhoneNumber(), code)
    }

    /**
     * Passes the same account info and flow forward so the next screen can branch the same way.
     */
    override fun onNextStep() {
        val action = VerifyPhoneToNextDirections.actionVerifyPhoneToNext(
            setupAccountInfoModel = navArgs.setupAccountInfoModel,
            navigationFlow = navArgs.navigationFlow,
        )
        navigate(action)
    }

    override fun setButtonEnabled(enabled: Boolean) {
        binding.btVerifyPhone.isEnabled = enabled
    }

    private fun onResendResult(result: ResendPhoneVerificationResultUiModel) {
        resendResult = result
    }
}
