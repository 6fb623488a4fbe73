/*
 * Pushes an optional phone number into the input view model; a null number leaves it untouched.
 */
package app.auth.phone2

import com.gardato.auth.presentation.common.compose.phone.PhoneInputViewModel

internal class PhoneSubmitTask(
    private val phone: String?,
    private val viewModel: PhoneInputViewModel,
) {
    suspend fun run() {
        phone?.let { viewModel.onPhoneNumberChanged(it) }
    }
}
