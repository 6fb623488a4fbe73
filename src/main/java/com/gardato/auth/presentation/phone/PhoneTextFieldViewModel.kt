/*
 * Keeps the state of a phone text field in one StateFlow of PhoneTextFieldState holding country,
 * phone and validity. setPhone is the single entry point. It loads the user's own country when
 * none is set, reduces a number typed with a leading plus to its national part, and then validates
 * that part against the current country's calling code. The init block calls setPhone with an
 * empty string, so the country load starts at once and the empty field begins as valid.
 */
package com.gardato.auth.presentation.phone

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import repository.CountryRepository
import repository.SettingsRepository

internal class PhoneTextFieldViewModel @Inject constructor(
    private val countryRepository: CountryRepository,
    private val settingsRepository: SettingsRepository,
    private val dispatcher: CoroutineDispatcher
) : BaseViewModel() {
    private val phoneUtil = PhoneNumberUtil.getInstance()

    private val mutableState = MutableStateFlow(PhoneTextFieldState())
    val uiState = mutableState.asStateFlow()

    init {
        setPhone("")
    }

    fun setPhone(phone: String) {
        var phone = phone
        // Each call made while no country is set launches another load; failures are swallowed and
        // leave country null.
        if (mutableState.value.country == null) {
            viewModelScope.launch(dispatcher) {
                try {
                    val myCountry = settingsRepository.getMyCountry().getOrThrow()
                    mutableState.update { it.copy(country = myCountry) }
                } catch (e: Exception) {
                }
            }
        }

        // Try to extract a known number from person introducing e.g. +34123456789
        try {
            // With no default region, parse succeeds only for text carrying its own international
            // prefix, for example +34612345678 becomes 612345678. Anything else throws and the
            // text is kept as typed, and the parsed country code is not applied to the state.
            phone = phoneUtil.parse(phone, null).nationalNumber.toString()
        } catch (e: Exception) {
        }

        mutableState.update { it.copy(phone = phone) }

        // Validation uses the country present now; a load launched above finishes later, so this
        // call does not see its result.
        if (phone.isNotEmpty() && mutableState.value.country != null) {
            // Spaces, dashes or letters make the input invalid without consulting the library.
            if (!phone.all { it.isDigit() }) {
                mutableState.update { it.copy(isValid = false) }
                return
            }

            // Text made only of digits can still overflow a Long past 19 digits, which yields null
            // here.
            val nationalNumber = phone.toLongOrNull()
            if (nationalNumber == null) {
                mutableState.update { it.copy(isValid = false) }
                return
            }

            val country = requireNotNull(mutableState.value.country)
            val numberProto: Phonenumber.PhoneNumber = Phonenumber.PhoneNumber()
                .setCountryCode(country.callingCode.toInt())
                .setNationalNumber(nationalNumber)

            val isValid = phoneUtil.isValidNumber(numberProto)
            mutableState.update { it.copy(isValid = isValid) }

            return
        }

        // Empty input, or input entered before any country is set, is reported as valid.
        mutableState.update { it.copy(isValid = true) }
    }
}
