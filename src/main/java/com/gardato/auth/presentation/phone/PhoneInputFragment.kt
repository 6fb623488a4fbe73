/*
 * Lets the user pick a country calling code and type a phone number, then reports the resulting
 * number through onPhoneChanged. onCreate reads the launch arguments: an initial number, whether
 * the field is editable, and whether to show the keyboard. onViewCreated uses them to either have
 * the country repository split the initial number or load the user's own country. Debounced text
 * goes to PhoneInputFragmentViewModel, and its LiveData feeds back into the error state, the
 * callback and the prefix field. The country picker is a child bottom-sheet dialog whose selection
 * writes into the view model's country flow; the other two callbacks of each flow observation
 * switch both input layouts off and back on.
 */
package com.gardato.auth.presentation.phone

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.gardato.auth.databinding.FragmentPhoneInputAuthBinding
import com.gardato.auth.presentation.phone.models.CountryUiModel
import com.gardato.common.android.presentation.extensions.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import textwatcher.DebounceTextWatcher

@AndroidEntryPoint
internal class PhoneInputFragment : Hilt_PhoneInputFragment() {
    private val binding by viewBinding(FragmentPhoneInputAuthBinding::bind)
    private val viewModel: PhoneInputFragmentViewModel by viewModels()

    private var country: CountryUiModel? = null

    private var initialValue: String? = null
    private var showKeyboard: Boolean = false

    /**
     * Receives each value of the view model's phone: an E.164 number when the input is valid, an
     * empty string otherwise.
     */
    var onPhoneChanged: ((String) -> Unit)? = null
    private var isEditable = true
    private var isSubmitEnabled = true

    /**
     * Relies on the bundle set by newInstance, so a fragment created without arguments throws
     * here; missing flags default to editable and to showing the keyboard.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initialValue = arguments!!.getString(INITIAL_VALUE)
        isEditable = arguments!!.getBoolean(IS_EDITABLE, true)
        showKeyboard = arguments!!.getBoolean(SHOW_KEYBOARD, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            tilAuthPhonePrefix.setEndIconOnClickListener {
                showCountrySelection()
            }

            tvAuthPhonePrefix.setOnClickListener {
                showCountrySelection()
            }

            tieAuthPhone.addTextChangedListener(
                DebounceTextWatcher(viewLifecycleOwner, 300L) {
                    viewModel.updatePhone(
                        prefix = binding.tvAuthPhonePrefix.text.toString(),
                        phone = it.toString()
                    )
                }
            )
        }

        with(viewModel) {
            countryCode.observe(
                viewLifecycleOwner,
                { (selectedCountry, phone) ->
                    mutableCountry.update(selectedCountry)
                    // setText fires the debounced watcher, so the split-off number is validated
                    // just like typed input.
                    binding.tieAuthPhone.setText(phone)
                },
                { setInputEnabled(false) },
                { setInputEnabled(true) }
            )
            // A null validity, meaning an empty field, leaves the error off just as a valid number
            // does.
            isValid.observe(viewLifecycleOwner) { valid ->
                binding.tilAuthPhone.isErrorEnabled = valid == false
            }
            phone.observe(viewLifecycleOwner) {
                onPhoneChanged?.invoke(it)
            }
            country.observe(
                viewLifecycleOwner,
                { selectedCountry ->
                    this@PhoneInputFragment.country = selectedCountry
                    // The prefix shown here is the text that updatePhone later parses as an
                    // integer calling code.
                    binding.tvAuthPhonePrefix.setText(selectedCountry.callingCode)
                    if (showKeyboard) binding.tieAuthPhone.requestFocus()
                },
                { setInputEnabled(false) },
                { setInputEnabled(true) }
            )

            // The repository splits an initial number into country and national part, and the
            // result comes back through the countryCode observer above.
            initialValue?.also { initialPhone ->
                viewModelScope.launch(dispatcher) {
                    mutableCountryCode.update(countryRepository.getCountryAndPhone(initialPhone))
                }
            } ?: run {
                // Fall back to the user's own country when none has been chosen yet
                if (mutableCountry.data.value == null) {
                    // The view model outlives the view, so a country it still holds is not
                    // reloaded when the view is recreated.
                    viewModelScope.launch(dispatcher) {
                        settingsRepository.getMyCountry().onSuccess { mutableCountry.update(it) }
                    }
                }
            }
        }
    }

    private fun showCountrySelection() {
        // The tag check keeps repeated taps on the prefix or its icon from opening a second
        // picker.
        if (childFragmentManager.findFragmentByTag(CountrySelectionBSDialogFragment::class.simpleName) == null) {
            CountrySelectionBSDialogFragment().show(childFragmentManager, CountrySelectionBSDialogFragment::class.simpleName)
        }
    }

    private fun setInputEnabled(isEnabled: Boolean) {
        // A non-editable instance stays disabled even after loading ends.
        this@PhoneInputFragment.isSubmitEnabled = isEnabled && isEditable
        binding.tilAuthPhonePrefix.isEnabled = this.isSubmitEnabled
        binding.tilAuthPhone.isEnabled = this.isSubmitEnabled
    }

    /**
     * Runs for each child attach, including a picker restored after recreation, so the selection
     * callback is reattached to the current view model.
     */
    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)

        if (childFragment is CountrySelectionBSDialogFragment) {
            childFragment.onCountrySelected = { viewModel.mutableCountry.update(it) }
        }
    }

    companion object {
        private const val INITIAL_VALUE = "INITIAL_VALUE"
        private const val IS_EDITABLE = "IS_EDITABLE"
        private const val SHOW_KEYBOARD = "SHOW_KEYBOARD"

        /**
         * SHOW_KEYBOARD is always written as false here, so instances built this way never request
         * focus when a country arrives.
         */
        fun newInstance(
            fragmentFactory: FragmentFactory,
            initialValue: String? = null,
            isEditable: Boolean = true,
        ): Fragment {
            // Going through the supplied factory instead of a constructor lets that factory decide
            // how the fragment is built.
            return fragmentFactory.instantiate(
                PhoneInputFragment::class.java.classLoader!!,
                PhoneInputFragment::class.java.name
            ).apply {
                arguments = bundleOf(
                    INITIAL_VALUE to initialValue,
                    IS_EDITABLE to isEditable,
                    SHOW_KEYBOARD to false,
                )
            }
        }
    }
}
