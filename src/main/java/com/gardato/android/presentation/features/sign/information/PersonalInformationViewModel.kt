/*
 * Drives the personal-information step of sign-up. It builds its starting account info from the
 * saved-state arguments, taking a SetupAccountInfoModel or else converting a SignupUiModel, and
 * prefills the address, email and location from it. Field callbacks update one state flow and
 * clear that field's error, and email typing also fetches suggestions in a job that each new
 * keystroke replaces. Continue first checks the form locally, then passes the email to
 * phoneRepository.checkPhone. It logs the attempt to Firebase Analytics and sends either a
 * NavigateNext carrying the filled account info or an error event through a buffered channel.
 */
package com.gardato.android.presentation.features.sign.information

import account.setup.state.FieldValidationError
import account.setup.state.PersonalInformationEvent
import account.setup.state.PersonalInformationState
import account.setup.state.SetupStep
import androidx.lifecycle.SavedStateHandle
import app.account2.EmailSuggester as AccountRepository
import app.account2.PhoneAuthenticationRepository
import app.base.SplashViewState
import app.signup.CityModuleRepository
import auth.signup.SignUpRepository as SignupRepository
import account.setup.state.NavigateNext
import android.util.Patterns
import analytics.analyticsResult
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import com.gardato.common.domain.exceptions.NetworkException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException
import com.gardato.android.presentation.features.password.models.SetupAccountInfoModel
import com.gardato.android.presentation.features.sign.models.SignupUiModel
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

internal class PersonalInformationViewModel(
    private val signupRepository: SignupRepository,
    private val cityModuleRepository: CityModuleRepository,
    private val accountRepository: AccountRepository,
    private val phoneRepository: PhoneAuthenticationRepository,
    private val ioDispatcher: CoroutineDispatcher,
    private val analytics: FirebaseAnalytics,
    savedStateHandle: SavedStateHandle
) : SplashViewState() {
    /**
     * requireNotNull throws at construction when neither key holds a value; the SignupUiModel
     * fields are passed by position, so their order must match SetupAccountInfoModel's
     * constructor.
     */
    private val accountInfo: SetupAccountInfoModel = requireNotNull(
        savedStateHandle.get<SetupAccountInfoModel>("setupAccountInfoModel")
            ?: savedStateHandle.get<SignupUiModel>("data")?.let { data ->
                SetupAccountInfoModel(
                    data.acceptsCommunications,
                    data.acceptsThirdPartyCommunications,
                    data.acceptsTermsAndConditions,
                    data.locationId,
                    data.addressLine,
                    data.fullName,
                    data.phoneNumber,
                    data.email,
                    data.password,
                    data.verificationCode,
                    data.campaign
                )
            }
    )

    /**
     * Arguments are positional apart from locationId, so their order must follow
     * PersonalInformationState's constructor; the step starts with the address and email carried
     * over and no field errors.
     */
    val mutableState: MutableStateFlow<PersonalInformationState> = MutableStateFlow(
        PersonalInformationState(
            accountInfo.addressLine.orEmpty(),
            "",
            false,
            "",
            false,
            accountInfo.email.orEmpty(),
            FieldValidationError.None,
            emptyList(),
            false,
            false,
            SetupStep.PersonalInfo,
            locationId = accountInfo.locationId,
        )
    )
    val state: StateFlow<PersonalInformationState> = mutableState.asStateFlow()
    private val eventChannel: Channel<PersonalInformationEvent> = Channel(Channel.BUFFERED)
    val eventFlow: Flow<PersonalInformationEvent> = eventChannel.receiveAsFlow()

    /**
     * A true answer maps to None and a false one to AlreadyInUse; exceptions go on to the caller,
     * where onContinueClicked turns them into an error event.
     */
    suspend fun checkPhoneAvailability(email: String): FieldValidationError {
        val allowed = phoneRepository.checkPhone(email)
        return if (allowed) FieldValidationError.None else FieldValidationError.AlreadyInUse
    }

    private fun setLoading(enabled: Boolean) {
        mutableState.update { it.copy(loading = enabled) }
    }

    // Returns true when the form still has errors.
    private suspend fun submitPersonalInfo(): Boolean {
        // The remote answer replaces only emailError, and hasErrors is read after that, so it
        // covers the local checks and the remote one.
        mutableState.update { it.copy(emailError = checkPhoneAvailability(it.email)) }
        return mutableState.value.hasErrors
    }

    /**
     * The latest suggestion lookup; it is cancelled on each email change, on a pick and on
     * continue, so an older result can't overwrite the list.
     */
    private var suggestionsJob: Job? = null

    fun onNameChanged(name: String) {
        mutableState.update { it.copy(name = name, nameError = false) }
    }

    fun onSurnameChanged(surname: String) {
        mutableState.update { it.copy(surname = surname, surnameError = false) }
    }

    /**
     * Typing the email clears its error and suggests the whole address from the common mail
     * domains; a suggestion that can't be made leaves none shown.
     */
    fun onEmailChanged(email: String) {
        mutableState.update { it.copy(email = email, emailError = FieldValidationError.None) }
        suggestionsJob?.cancel()
        suggestionsJob = viewModelScope.launch(ioDispatcher) {
            // An empty email clears the suggestions without calling the repository.
            val suggestions = if (email.isEmpty()) {
                emptyList()
            } else {
                try {
                    accountRepository.suggestEmails(email)
                } catch (cancellation: CancellationException) {
                    // Rethrown, so a lookup replaced by newer typing stops without writing its
                    // list.
                    throw cancellation
                } catch (error: Exception) {
                    // Any other failure just shows no suggestions.
                    emptyList()
                }
            }
            mutableState.update { it.copy(emailSuggestions = suggestions) }
        }
    }

    fun onSuggestionPicked(email: String) {
        // Cancelling here keeps a pending lookup from bringing suggestions back after the pick.
        suggestionsJob?.cancel()
        mutableState.update { it.copy(email = email, emailError = FieldValidationError.None, emailSuggestions = emptyList()) }
    }

    /** The location picked in the location selection becomes the account's, its address shown. */
    fun onLocationPicked(locationId: Long, address: String) {
        mutableState.update { it.copy(address = address, locationId = locationId) }
    }

    fun onTermsAndConditionsChanged(accepted: Boolean) {
        mutableState.update { it.copy(termsAndConditions = accepted) }
    }

    fun onCommunicationsChanged(accepted: Boolean) {
        mutableState.update { it.copy(acceptsCommunications = accepted) }
    }

    fun onThirdPartyCommunicationsChanged(accepted: Boolean) {
        mutableState.update { it.copy(acceptsThirdPartyCommunications = accepted) }
    }

    /**
     * Checks the form: name and surname must be given and the email written as one, and then free
     * for a new account. Valid information goes on with the signup data, the full name, email and
     * consents added; each attempt is logged. The terms must be accepted to go on.
     */
    fun onContinueClicked() {
        if (!mutableState.value.termsAndConditions) {
            // Without accepted terms the click does nothing: no checks, no log and no event.
            return
        }
        suggestionsJob?.cancel()
        viewModelScope.launch(ioDispatcher) {
            setLoading(true)
            // Suggestions are hidden while the form is submitted.
            mutableState.update { it.copy(emailSuggestions = emptyList()) }
            // Local checks come first: a name or surname of only spaces counts as missing, and the
            // email must match Android's Patterns.EMAIL_ADDRESS.
            mutableState.update { state ->
                state.copy(
                    nameError = state.name.isBlank(),
                    surnameError = state.surname.isBlank(),
                    emailError = if (Patterns.EMAIL_ADDRESS.matcher(state.email).matches()) {
                        FieldValidationError.None
                    } else {
                        FieldValidationError.WrongFormat
                    },
                )
            }
            val event = try {
                // The && short-circuits, so the remote check runs only when the local checks pass;
                // valid is true only when both find nothing.
                val valid = !mutableState.value.hasErrors && !submitPersonalInfo()
                logContinueClicked(valid, null)
                // An invalid form sends no event; its errors show through the state alone.
                if (valid) NavigateNext(filledAccountInfo()) else null
            } catch (cancellation: CancellationException) {
                throw cancellation
            } catch (error: Exception) {
                val networkError = error as? NetworkException
                logContinueClicked(false, networkError?.cbCode?.name ?: error.javaClass.simpleName)
                // For example, a NetworkException is logged with its cbCode name and its
                // apiMessage is shown, while any other error is logged with its class name and a
                // null message.
                PersonalInformationEvent.ShowError(networkError?.apiMessage)
            }
            // Loading is cleared before the event is sent, so the next screen isn't reached with
            // the spinner still on.
            setLoading(false)
            // send suspends when the buffer is full instead of dropping the event.
            event?.let { eventChannel.send(it) }
        }
    }

    /**
     * The account info with what this step adds: the location picked, the full name, the email and
     * the consents.
     */
    private fun filledAccountInfo(): SetupAccountInfoModel {
        val state = mutableState.value
        // Only these fields change, and everything else from the earlier steps is kept.
        return accountInfo.copy(
            acceptsCommunications = state.acceptsCommunications,
            acceptsThirdPartyCommunications = state.acceptsThirdPartyCommunications,
            acceptsTermsAndConditions = state.termsAndConditions,
            locationId = state.locationId,
            addressLine = state.address.ifEmpty { null },
            fullName = "${state.name.trim()} ${state.surname.trim()}",
            email = state.email,
        )
    }

    /**
     * The location is logged as text, or as null when none is picked.
     */
    private fun logContinueClicked(result: Boolean, reason: String?) {
        val params = bundleOf(
            "phone" to accountInfo.phoneNumber,
            "location" to mutableState.value.locationId?.toString(),
            "result" to analyticsResult(result),
            "reason" to reason,
        )
        analytics.logEvent("signup_info_clicked_next_button", params)
    }
}
