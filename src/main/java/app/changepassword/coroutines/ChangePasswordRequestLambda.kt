package app.changepassword.coroutines

import app.account2.PhoneVerificationParams
import com.gardato.android.presentation.features.password.change.ChangePasswordViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Submits the password change built from the stored account info and the new password,
 * then emits Unit to the collector.
 */
internal suspend fun changePasswordRequest(
    viewModel: ChangePasswordViewModel,
    password: String,
    collector: FlowCollector<Unit>,
) {
    // A missing phone or code does not stop the request; submit still runs.
    val phone = viewModel.setupAccountInfo.phoneNumber ?: ""
    val code = viewModel.setupAccountInfo.verificationCode ?: ""
    val params = PhoneVerificationParams(phone = phone, code = code, password = password)
    viewModel.accountRepository.submit(params)
    // Skipped if submit throws.
    collector.emit(Unit)
}
