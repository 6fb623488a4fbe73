/*
 * Runs the login screen. It embeds a phone-input child fragment, feeds phone changes and debounced
 * password text into the view model, and shows the view model's combined form state and one-off
 * events through handler objects. The child is added only on first creation, and onAttachFragment
 * captures it on every attach so the phone handler is always wired. The login button hands off to
 * loginCallbacks, which the host sets. Both that reference and the child reference are cleared in
 * onDestroyView.
 */
package com.gardato.auth.presentation.login

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.gardato.android.R
import com.gardato.auth.databinding.FragmentLoginAuthBinding
import com.gardato.auth.presentation.phone.PhoneInputFragment
import com.gardato.common.android.presentation.extensions.fragmentViewBinding
import dagger.hilt.android.AndroidEntryPoint
import handlers.LoginCallbacks
import handlers.OnErrorHandler
import handlers.OnEventHandler
import handlers.OnSuccessHandler
import handlers.PasswordChangedHandler
import handlers.ViewModelStateHandler
import widget.DebouncedTextWatcher

@AndroidEntryPoint
class LoginFragment : Hilt_LoginFragment() {

    private val viewModel: LoginFragmentViewModel by viewModels()

    private val binding: FragmentLoginAuthBinding by fragmentViewBinding(FragmentLoginAuthBinding::bind)

    private var phoneInputFragment: PhoneInputFragment? = null

    var loginCallbacks: LoginCallbacks? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The child is added only when there is no saved state, because after recreation the child
        // fragment manager restores the existing phone-input fragment, and adding again would
        // create a second one.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().add(
                R.id.fragment_container_phone_input,
                PhoneInputFragment.newInstance(childFragmentManager.fragmentFactory)
            ).commit()
        }
    }

    /**
     * This runs for each attached child, whether it was newly added or restored, so the phone
     * handler is reattached in both cases.
     */
    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        when (childFragment) {
            is PhoneInputFragment -> {
                phoneInputFragment = childFragment
                // Each phone value the child reports is written into the view model's phoneNumber
                // field.
                phoneInputFragment!!.counterCodeChangedHandler = { phone -> viewModel.phoneNumber.onValueChanged(phone) }
            }

            else -> {}
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        phoneInputFragment = null
        loginCallbacks = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Password edits reach the handler only after 300 ms without further typing, and the
        // watcher is bound to the view lifecycle.
        binding.tieAuthLoginPassword
            .addTextChangedListener(
                DebouncedTextWatcher(
                    lifecycleOwner = viewLifecycleOwner,
                    delayInMs = PASSWORD_TYPING_DEBOUNCE_MS,
                    handler = PasswordChangedHandler(this)
                )
            )
        // A click does nothing while loginCallbacks is null, for example before the host assigns
        // it or after onDestroyView.
        binding.btAuthLogin.setOnClickListener { loginCallbacks?.onLoginClicked() }
        viewModel.combinedState.state.observe(
            viewLifecycleOwner,
            Observer(
                ViewModelStateHandler(
                    this,
                )
            )
        )
        viewModel.events.observe(
            lifecycleOwner = viewLifecycleOwner,
            successHandler = OnSuccessHandler(this),
            errorHandler = OnErrorHandler(this, view),
            eventHandler = OnEventHandler(this)
        )
    }

    companion object {
        private const val PASSWORD_TYPING_DEBOUNCE_MS = 300L

        /**
         * The fragment is created through the given factory rather than its constructor, so a
         * custom FragmentFactory can supply the instance.
         */
        fun newInstance(fragmentFactory: FragmentFactory): Fragment =
            fragmentFactory.instantiate(
                LoginFragment::class.java.classLoader!!,
                LoginFragment::class.java.name
            )
    }
}
