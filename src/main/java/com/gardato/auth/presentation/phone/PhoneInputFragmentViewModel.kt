/*
 * Checks a calling code and national number with libphonenumber and publishes the verdict and the
 * E.164 form as LiveData for PhoneInputFragment. The country and country-code flows, the
 * repositories and the dispatcher are public because the fragment writes those flows and launches
 * the repository loads itself in viewModelScope. This class only reacts to updatePhone.
 */
package com.gardato.auth.presentation.phone

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import com.gardato.auth.presentation.phone.models.CountryUiModel
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import core.CrashReporter
import core.LiveDataFlow
import core.MutableLiveDataFlow
import core.MutableStateLiveDataFlow
import core.StateLiveDataFlow
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import repository.CountryRepository
import repository.PhoneRepository
import repository.SettingsRepository

@HiltViewModel
internal class PhoneInputFragmentViewModel @Inject constructor(
    val countryRepository: CountryRepository,
    val settingsRepository: SettingsRepository,
    val phoneRepository: PhoneRepository,
    val dispatcher: CoroutineDispatcher,
    crashReporter: CrashReporter
) : BaseViewModel() {
    private val phoneUtil = PhoneNumberUtil.getInstance()

    /**
     * Holds a country and the remaining phone text, as produced by getCountryAndPhone for an
     * initial value.
     */
    val mutableCountryCode: MutableLiveDataFlow<Pair<CountryUiModel, String>> = MutableLiveDataFlow(crashReporter)
    val countryCode: LiveDataFlow<Pair<CountryUiModel, String>> = mutableCountryCode

    /**
     * Has three states: true, false, or null when the field is empty.
     */
    private val mutableIsValid: MutableLiveData<Boolean?> = MutableLiveData()
    val isValid: LiveData<Boolean?> = mutableIsValid

    /**
     * Stays empty whenever the current input is not a valid number.
     */
    private val mutablePhone: MutableLiveData<String> = MutableLiveData("")
    val phone: LiveData<String> = mutablePhone

    val mutableCountry: MutableStateLiveDataFlow<CountryUiModel> = MutableStateLiveDataFlow(crashReporter)
    val country: StateLiveDataFlow<CountryUiModel> = mutableCountry

    fun updatePhone(prefix: String?, phone: String?) {
        // Example: prefix 34 and phone 612345678 give code 34 and national number 612345678, and
        // if the library accepts the number, phone becomes +34612345678. toLongOrNull drops
        // leading zeros of the number and turns text with spaces or dashes into null.
        val callingCode = prefix?.toIntOrNull()
        val nationalNumber = phone?.toLongOrNull()
        if (callingCode != null && nationalNumber != null) {
            val numberProto: Phonenumber.PhoneNumber = Phonenumber.PhoneNumber()
                .setCountryCode(callingCode)
                .setNationalNumber(nationalNumber)
            val isValid = phoneUtil.isValidNumber(numberProto)
            mutableIsValid.setValue(isValid)
            val formattedPhone = if (isValid) {
                phoneUtil.format(
                    numberProto,
                    PhoneNumberUtil.PhoneNumberFormat.E164
                )
            } else {
                ""
            }
            mutablePhone.setValue(formattedPhone)
        } else {
            // Non-empty text that cannot be parsed counts as invalid, while empty or null text
            // clears the verdict.
            mutableIsValid.setValue(if (phone.isNullOrEmpty()) null else false)
            mutablePhone.setValue("")
        }
    }
}
