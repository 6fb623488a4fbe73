package com.gardato.android.presentation.features.password

import base.BaseViewModel
import channel.InputChannel
import channel.PhoneVerificationSource
import common.ChannelSource
import data.Repository
import errors.CrashReporter
import errors.ErrorEvents
import kotlinx.coroutines.CoroutineDispatcher
import settings.VerificationSettings

/**
 * [BaseViewModel] with a phone channel to verify input phone.
 */
class CheckPhoneFragmentViewModel(
    private val repository: Repository,
    private val dispatcher: CoroutineDispatcher,
    phoneChannelSource: ChannelSource,
    verificationSettings: VerificationSettings,
    crashReporter: CrashReporter
) : BaseViewModel() {

    /**
     * Events carry Unit, so observers learn only that an error happened, with no payload.
     */
    private val errorEvents = ErrorEvents<Unit>(crashReporter)
    /**
     * This is the same instance as errorEvents, so events raised inside the view model reach the
     * fragment's observers.
     */
    val errors: ErrorEvents<Unit> = errorEvents

    /**
     * A channel with user's input phone.
     */
    val phoneChannel = InputChannel<String>(phoneChannelSource)
    /**
     * A source of data containing user's verification info.
     */
    val phoneVerification =
        PhoneVerificationSource(VerificationSettings.fromChannel(phoneChannel), verificationSettings, dispatcher)
}
