package app.password.verifyphone

import com.gardato.android.presentation.features.password.verifyphone.VerifyPhoneViewModel
import helpers.createCallbackFlow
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
    // the caller.
    verify.onStart { model.mutableState.value = model.mutableState.value.copy(isLoading = true) }
      .onCompletion { model.mutableState.value = model.mutableState.value.copy(isLoading = false) }
      .catch { model.errorHandler(it) }
      .collect { model.eventChannel.send(it) }
  }
}
