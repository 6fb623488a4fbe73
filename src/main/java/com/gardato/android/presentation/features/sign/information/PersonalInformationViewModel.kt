package com.gardato.android.presentation.features.sign.information

import account.setup.state.FieldValidationError
import account.setup.state.PersonalInformationEvent
import account.setup.state.PersonalInformationState
import account.setup.state.SetupStep
import androidx.lifecycle.SavedStateHandle
import app.account2.AccountRepository
import app.account2.PhoneAuthenticationRepository
import app.base.SplashViewState
import app.signup.CityModuleRepository
import app.signup.SignupRepository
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
     * Uses "setupAccountInfoModel" if present, otherwise builds one from the "data" signup model.
     * If neither key is set, requireNotNull throws and the view model cannot be created.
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
     * Only the address line and email come from the account info, with null becoming "". The other
     * string fields start as "".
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
            SetupStep.PersonalInfo
        )
    )
    val state: StateFlow<PersonalInformationState> = mutableState.asStateFlow()
    private val eventChannel: Channel<PersonalInformationEvent> = Channel(Channel.BUFFERED)
    val eventFlow: Flow<PersonalInformationEvent> = eventChannel.receiveAsFlow()

    /**
     * A false result from checkPhone maps to AlreadyInUse. Any exception from the repository
     * reaches the caller.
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
        // update reruns its lambda if the state changed in the meantime, so the availability check
        // can run more than once per submit.
        mutableState.update { it.copy(emailError = checkPhoneAvailability(it.email)) }
        // Read after the update, so isValid sees the new emailError.
        return !mutableState.value.isValid
    }
}
