package app.password.verifyphone

import com.gardato.android.presentation.features.password.verifyphone.VerifyPhoneViewModel
import app.helpers.createCallbackFlow
import app.ui.verification.VerificationError
import app.ui.verification.Verified
import com.gardato.android.R
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class ObserveVerifyPhoneLambda(
  val model: VerifyPhoneViewModel
) {

  suspend operator fun invoke() {
    val verify = createCallbackFlow {
      with(model.verifyPhoneUseCase) {
        // A missing phone number is sent as an empty string.
        checker.checkAccess(model.setupAccountInfo.phoneNumber.orEmpty(), model.state.value.code)
      }
    }

    // isLoading is cleared on both normal and failed completion; failures go to errorHandler, not
    // the caller. An accepted code goes on with the account info that carries it; a rejected one
    // is shown as a mismatch.
    verify.onStart { model.mutableState.value = model.mutableState.value.copy(isLoading = true) }
      .onCompletion { model.mutableState.value = model.mutableState.value.copy(isLoading = false) }
      .catch { model.errorHandler(it) }
      .collect { accepted ->
        model.eventChannel.send(
          if (accepted) {
            Verified(model.setupAccountInfo.copy(verificationCode = model.state.value.code))
          } else {
            VerificationError(null, R.string.code_doesnt_match)
          },
        )
      }
  }
}
