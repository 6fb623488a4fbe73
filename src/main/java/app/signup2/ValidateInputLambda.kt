/*
 * Validates the form and emits exactly one Boolean: it writes name, surname and email errors into
 * the state, then emits true only when isValid holds and submitPersonalInfo returns false.
 */
package app.signup2

import account.setup.state.FieldValidationError
import android.util.Patterns
import com.gardato.android.presentation.features.sign.information.PersonalInformationViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class ValidateInputLambda(private val viewModel: PersonalInformationViewModel) {
    suspend fun invoke(emitter: FlowCollector<Boolean>) {
        val model = viewModel
        var valid = true
        model.mutableState.update { state ->
            val nameError = state.name.isBlank()
            val surnameError = state.surname.isBlank()
            val emailError = if (Patterns.EMAIL_ADDRESS.matcher(state.email).matches()) {
                FieldValidationError.None
            } else {
                FieldValidationError.WrongFormat
            }
            state.copy(nameError = nameError, surnameError = surnameError, emailError = emailError)
        }
        val state = model.mutableState.value
        if (!state.isValid()) {
            valid = false
        } else if (model.submitPersonalInfo()) {
            valid = false
        }
        emitter.emit(valid)
    }
}
