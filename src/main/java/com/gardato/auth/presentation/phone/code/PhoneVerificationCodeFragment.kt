/*
 * Lets the user type a phone verification code and passes it to the next screen. The code view's
 * change listener keeps the `code` property in step with the input and enables the continue
 * button. The valid-code listener then overwrites the property with the completed code. When
 * navigating, the button reads the code straight from the view. The ViewModel's state is observed
 * only while the view exists.
 */
package com.gardato.auth.presentation.phone.code

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.gardato.auth.databinding.FragmentPhoneVerificationCodeAuthBinding
import com.gardato.common.android.presentation.extensions.FragmentViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PhoneVerificationCodeFragment : Hilt_PhoneVerificationCodeFragment(0) {

    private val viewModel: PhoneVerificationCodeFragmentViewModel by viewModels()
    private val binding by FragmentViewBindingDelegate(this, FragmentPhoneVerificationCodeAuthBinding::bind)

    var code = ""

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The navigation argument is read from the code view at click time, not from the `code`
        // property.
        binding.btAuthPhoneVerification.setOnClickListener {
            findNavController().navigate(
                PhoneVerificationCodeFragmentDirections.actionPhoneVerificationCodeToVerificationCode(
                    code = binding.cvPhoneVerificationView.code
                )
            )
        }

        // An empty reported value falls back to the view's own current code. Any change, including
        // clearing the input, enables the button.
        binding.cvPhoneVerificationView.setOnCodeChangeListener { code ->
            if (code.isEmpty()) {
                this@PhoneVerificationCodeFragment.code = binding.cvPhoneVerificationView.code
            } else {
                this@PhoneVerificationCodeFragment.code = code
            }
            binding.btAuthPhoneVerification.isEnabled = true
        }

        binding.cvPhoneVerificationView.setOnValidCodeListener { code ->
            this@PhoneVerificationCodeFragment.code = code
        }

        viewModel.state.observe(
            viewLifecycleOwner,
            { state ->
            },
            { error ->
            },
            {
            }
        )
    }
}
