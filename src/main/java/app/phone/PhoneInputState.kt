/*
 * Holds the entered phone number, whether it is valid, and an optional country.
 */
package app.phone

import com.gardato.auth.presentation.features.country.models.CountryUiModel

data class PhoneInputState(
    val phoneNumber: String,
    val isPhoneValid: Boolean,
    val country: CountryUiModel?
)
