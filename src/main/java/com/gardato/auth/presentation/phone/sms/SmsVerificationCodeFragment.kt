/*
 * Shows the SMS code entry screen, with a resend countdown and automatic pickup of an incoming
 * SMS. The countdown comes from the ViewModel, which survives view recreation, and the fragment
 * only renders it. While seconds remain it shows text; at zero it hides the text and shows and
 * enables the resend button. A code completed by hand and a code read from an SMS both go to the
 * same new-password destination, with the code as the argument. If the view state is restored with
 * a code already typed, the screen switches straight to the resend state.
 */
package com.gardato.auth.presentation.phone.sms

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.gardato.android.R
import com.gardato.auth.databinding.FragmentSmsVerificationCodeAuthBinding
import com.gardato.common.android.presentation.extensions.FragmentViewBindingDelegate
import com.gardato.common.android.presentation.features.sms.SMSListener
import com.google.android.gms.auth.api.phone.SmsRetriever
import dagger.hilt.android.AndroidEntryPoint
import sms.CountdownTimer

@AndroidEntryPoint
class SmsVerificationCodeFragment : Hilt_SmsVerificationCodeFragment(0) {

    private val viewModel: SmsVerificationCodeFragmentViewModel by viewModels()
    private val binding by FragmentViewBindingDelegate(this, FragmentSmsVerificationCodeAuthBinding::bind)

    private var countdownTimer: CountdownTimer? = null

    override fun onDestroyView() {
        // The countdown runs in the ViewModel and is cancelled only when the fragment is removed.
        // init runs once per ViewModel, so a recreated view keeps the running countdown.
        if (isRemoving) viewModel.timerJob?.cancel()
        super.onDestroyView()
        // Cleared after super so the reference does not outlive the view.
        countdownTimer = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btResendCode.setOnClickListener {
            countdownTimer?.resume()
        }

        binding.cvPhoneVerificationView.setOnValidCodeListener {
            findNavController().navigate(
                SmsVerificationCodeFragmentDirections.actionVerificationCodeDestinationToNewPasswordDestination(
                    smsCode = it
                )
            )
        }

        // Uses the same navigation as the manual path, so a code taken from an SMS is handled like
        // one typed in.
        val callback = { smsCode: String ->
            findNavController().navigate(
                SmsVerificationCodeFragmentDirections.actionVerificationCodeDestinationToNewPasswordDestination(
                    smsCode = smsCode
                )
            )
        }
        // Skipped when the fragment has no context. The listener is bound to the view lifecycle,
        // so it is registered again each time the view is recreated.
        context?.applicationContext?.let { applicationContext ->
            // Ask Play Services to hand over the next incoming SMS
            SmsRetriever.getClient(applicationContext).startSmsUserConsent(null)
            viewLifecycleOwner.lifecycle.addObserver(
                SMSListener(applicationContext, getString(R.string.sms_regex), callback)
            )
        }

        viewModel.countdown.observe(viewLifecycleOwner) { countdown ->
            binding.tvWaitingTime.let { tv ->
                if (countdown == 0) {
                    // The text is set before it is hidden, so it is already in place if another
                    // path makes it visible again.
                    tv.text = getString(R.string.resend_now)
                    tv.isGone = true
                    binding.btResendCode.isEnabled = true
                    binding.btResendCode.isVisible = true
                } else {
                    // Below 10, a seconds-only string is used. From 10 up, the value is split into
                    // minutes and seconds; for example, 125 becomes 2 and 5.
                    tv.text = if (countdown < 10) {
                        getString(
                            R.string.resend_description_countdown_s,
                            countdown
                        )
                    } else {
                        getString(
                            R.string.resend_description_countdown,
                            countdown.div(60),
                            countdown.rem(60)
                        )
                    }
                }
            }
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // A non-empty restored code means the user had already entered digits before recreation.
        if (binding.cvPhoneVerificationView.code.isNotEmpty()) {
            // Made invisible rather than gone, unlike the zero-countdown branch, so the text keeps
            // its space in the layout.
            binding.tvWaitingTime.isInvisible = true
            binding.btResendCode.isEnabled = true
            binding.btResendCode.isVisible = true
            binding.cvPhoneVerificationView.clearFocus()
            countdownTimer?.pause(true)
        }
    }

    companion object
}
