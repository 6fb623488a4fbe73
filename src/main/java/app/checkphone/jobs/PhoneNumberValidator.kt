/*
 * Checks whether the typed phone is valid for the selected country and sets isLoading and
 * isVerifyingPhone, which end up as opposites except on empty input, where both are false.
 */
package app.checkphone.jobs

import com.gardato.android.presentation.features.sign.checkphone.CheckPhoneViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import phonenumber.PhoneNumber

/**
 * Validates the typed phone against the selected country and updates the state flags.
 */
internal suspend fun phoneNumberValidator(
    model: CheckPhoneViewModel,
    phone: String,
    delayMillis: Long,
) {
    if (phone.isEmpty() || model.mutableState.value.country == null) {
        model.mutableState.update { it.copy(isLoading = false, isVerifyingPhone = false) }
        return
    }
    // Any non-digit character marks the input as unverified without calling the validator or
    // waiting.
    for (char in phone) {
        if (!char.isDigit()) {
            model.mutableState.update { it.copy(isLoading = true, isVerifyingPhone = false) }
            return
        }
    }
    // A failed parse, such as a prefix that is not an integer or a phone too long for a Long,
    // counts as invalid.
    val isVerify = runCatching {
        val country = requireNotNull(model.mutableState.value.country)
        val number = PhoneNumber()
        number.setCountryCode(country.prefix.toInt())
        number.nationalNumber = phone.toLong()
        model.sessionId.validate(number)
    }.getOrDefault(false)
    if (!isVerify) {
        // Invalid numbers are reported only after a short wait
        delay(delayMillis)
    }
    model.mutableState.update { it.copy(isLoading = !isVerify, isVerifyingPhone = isVerify) }
}
