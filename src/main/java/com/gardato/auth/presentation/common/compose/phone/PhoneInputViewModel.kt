/*
 * Validates a phone number for the chosen country and exposes the result as a StateFlow plus
 * one-off events. Each edit stores the national number and a validity flag, and a checked number
 * also sends a success or failure event. When no country is set, the first edit starts collecting
 * the repository's selected country. Each country it delivers, or an explicit selection, re-runs
 * validation on the stored number.
 */
package com.gardato.auth.presentation.common.compose.phone

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import app.crash.CrashReporter
import app.phone.PhoneState as PhoneFormState
import app.phone.PhoneInputState
import app.phone.Success as PhoneSuccess
import app.phone.ResultFailure
import app.country.CountryRepository as ActionHandler
import com.google.i18n.phonenumbers.PhoneNumberUtil as CountryMatcher
import com.gardato.auth.presentation.features.country.models.CountryUiModel
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class PhoneInputViewModel @Inject constructor(
    private val countryRepository: ActionHandler,
    private val phoneValidator: CountryMatcher,
    private val dispatcher: CoroutineDispatcher,
    private val crashReporter: CrashReporter
) : BaseViewModel() {

    private val phoneUtil = PhoneNumberUtil.getInstance()

    private val _state =
        MutableStateFlow(PhoneInputState(phoneNumber = "", isPhoneValid = true, country = null))
    val state = _state.asStateFlow()

    private val _events = Channel<PhoneEvents>(Channel.BUFFERED)
    val events = _events.receiveAsFlow()

    private var countryJob: Job? = null


    private fun selectDefaultCountry() {
        // This guard keeps a single collector while no country is set; without it, every keystroke
        // would start another collection.
        if (countryJob?.isActive == true) return
        countryJob = viewModelScope.launch(dispatcher) {
            countryRepository.selectedCountry.collect { selectedCountry ->
                onCountrySelected(selectedCountry)
            }
        }
    }

    fun onPhoneNumberChanged(phone: String) {
        if (_state.value.country == null) {
            selectDefaultCountry()
        }
        // With no default region, parsing succeeds only for international input, e.g.
        // "+14155550100" gives national number "4155550100"; otherwise the exception path keeps
        // the raw text.
        val inputNumber = try {
            phoneUtil.parse(phone, null)
                .nationalNumber
                .toString()
        } catch (e: Exception) {
            phone
        }

        _state.update { it.copy(phoneNumber = inputNumber) }
        if (inputNumber.isNotEmpty() && _state.value.country != null) {
            // Rejects any non-digit text, such as raw "415-555" from the fallback, and digit
            // strings too long for a Long.
            if (!inputNumber.all { it.isDigit() } || inputNumber.toLongOrNull() == null) {
                _state.update { it.copy(isPhoneValid = false) }
                return
            }
            val isValid = phoneUtil.isValidNumber(
                Phonenumber.PhoneNumber()
                    .setCountryCode(requireNotNull(_state.value.country).prefix.toInt())
                    .setNationalNumber(inputNumber.toLong())
            )
            _state.update { it.copy(isPhoneValid = isValid) }
            if (isValid) {
                updateFormState(PhoneSuccess(inputNumber))
            } else {
                updateFormState(ResultFailure)
            }
        } else {
            // Empty input, or input with no country yet, is shown as valid and sends no event, so
            // no error appears before there is something to check.
            _state.update { it.copy(isPhoneValid = true) }
        }
    }

    fun onCountrySelected(countryUiModel: CountryUiModel) {
        _state.update { it.copy(country = countryUiModel) }
        // Re-checks the kept digits against the new country's prefix, since the same national
        // number can be valid for one country and not another.
        val value = state.value.phoneNumber
        if (value.isNotEmpty()) {
            onPhoneNumberChanged(value)
        }
    }

    /**
     * The send runs in a coroutine because it may suspend once the channel buffer is full.
     */
    private fun updateFormState(formState: PhoneFormState) {
        viewModelScope.launch(dispatcher) {
            _events.send(PhoneEvents.StateChanged(formState))
        }
    }
}
