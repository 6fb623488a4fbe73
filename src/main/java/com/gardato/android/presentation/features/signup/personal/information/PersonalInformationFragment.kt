/*
 * Shows the personal-information signup form and links its three text inputs to fields of
 * PersonalInformationViewModel. Each edit goes through a DebounceTextWatcher with a delay of 300
 * to the matching field's validate. That field's error is bound to its input layout, and the
 * form's validationEnable switches the submit button on and off. All bindings use
 * viewLifecycleOwner, so they stop with the view while the view model keeps its state.
 */
package com.gardato.android.presentation.features.signup.personal.information

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import args.PersonalInformationFragmentArgs
import com.gardato.android.R
import com.gardato.android.presentation.common.base.BaseFragment
import com.gardato.android.presentation.databinding.FragmentSignupPersonalInformationBinding
import com.google.firebase.analytics.FirebaseAnalytics
import extensions.bindError
import extensions.viewBinding
import javax.inject.Inject
import observer.EnabledObserver
import textwatcher.DebounceTextWatcher
import toolbar.setupToolbar

class PersonalInformationFragment @Inject constructor(firebaseAnalytics: FirebaseAnalytics) : BaseFragment(
    R.layout.fragment_signup_personal_information,
    firebaseAnalytics
) {
    /**
     * navArgs reads the fragment's arguments bundle lazily and fails if the fragment was opened
     * without them.
     */
    private val navArgs: PersonalInformationFragmentArgs by navArgs()
    /**
     * Bound through FragmentSignupPersonalInformationBinding::bind, so it is only usable while the
     * fragment has a view.
     */
    private val binding by viewBinding(FragmentSignupPersonalInformationBinding::bind)
    /**
     * viewModels() scopes the view model to this fragment, so field values and errors survive
     * configuration changes.
     */
    private val viewModel: PersonalInformationViewModel by viewModels()

    override val screenName = "screen_view_signup_personal_information"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(this@PersonalInformationFragment, binding.toolbar)

        // Address data
        binding.tvSignupPersonalInformationTitle.text = navArgs.data.city

        // Inputs
        binding.tilSignupPersonalInformationName.apply {
            bindError(this, viewLifecycleOwner, viewModel.name.error, R.string.name_invalid)
        }
        binding.tilSignupPersonalInformationSurname.apply {
            bindError(this, viewLifecycleOwner, viewModel.surname.error, R.string.surname_invalid)
        }
        binding.tilSignupPersonalInformationEmail.apply {
            bindError(this, viewLifecycleOwner, viewModel.email.error, R.string.email)
        }

        // Form
        binding.btSignupPersonalInformation.apply {
            // Observing validationEnable keeps the button's enabled state in step with the form as
            // a whole, not with one field.
            viewModel.form.validationEnable.observe(viewLifecycleOwner, EnabledObserver(this@apply))
        }

        binding.tieSignupPersonalInformationName.apply {
            // The method reference sends the debounced text to the view model's name field, whose
            // error then reaches the layout through the bindError call above.
            addTextChangedListener(
                DebounceTextWatcher(
                    viewLifecycleOwner,
                    300,
                    viewModel.name::validate
                )
            )
        }

        binding.tieSignupPersonalInformationSurname.apply {
            addTextChangedListener(
                DebounceTextWatcher(
                    viewLifecycleOwner,
                    300,
                    viewModel.surname::validate
                )
            )
        }

        binding.tieSignupPersonalInformationEmail.apply {
            addTextChangedListener(
                DebounceTextWatcher(
                    viewLifecycleOwner,
                    300,
                    viewModel.email::validate
                )
            )
        }

        binding.btSignupPersonalInformation.setOnClickListener {
        }
    }
}
