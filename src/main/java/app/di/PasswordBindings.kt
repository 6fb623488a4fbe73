package app.di

import account.Account2Repository
import com.gardato.android.presentation.features.password.change.ChangePasswordFragment
import com.gardato.android.presentation.features.password.change.ChangePasswordViewModel
import com.gardato.android.presentation.features.password.checkphone.CheckPhoneFragment
import com.gardato.android.presentation.features.password.checkphone.CheckPhoneViewModel
import com.gardato.android.presentation.features.password.verifyphone.VerifyPhoneFragment
import com.gardato.android.presentation.features.password.verifyphone.VerifyPhoneSmsBSDialogFragment
import com.gardato.android.presentation.features.password.verifyphone.VerifyPhoneViewModel
import app.country.CountryRepository
import dispatch.DispatcherModule
import kotlin.contracts.ExperimentalContracts
import verification.PhoneCodeUseCase
import verification.VerificationRepository

/** The password change's phone check (the fragment table's entry 25). */
@OptIn(ExperimentalContracts::class)
internal fun ActivityComponent.passwordCheckPhoneFragment(): CheckPhoneFragment =
    CheckPhoneFragment(appComponent.firebaseAnalyticsProvider.get())

/** The sheet that sends another code (the fragment table's entry 26). */
internal fun ActivityComponent.verifyPhoneSmsFragment(): VerifyPhoneSmsBSDialogFragment =
    VerifyPhoneSmsBSDialogFragment(appComponent.firebaseAnalyticsProvider.get())

/** The new password (the fragment table's entry 27). */
internal fun ActivityComponent.changePasswordFragment(): ChangePasswordFragment =
    ChangePasswordFragment(appComponent.firebaseAnalyticsProvider.get())

/** The code step (the fragment table's entry 28). */
@OptIn(ExperimentalContracts::class)
internal fun ActivityComponent.verifyPhoneFragment(): VerifyPhoneFragment =
    VerifyPhoneFragment(appComponent.firebaseAnalyticsProvider.get())

/** The SMS codes of the users API, which the users API's service gives. */
private fun AppComponent2.phoneCodeUseCase(): PhoneCodeUseCase =
    PhoneCodeUseCase(VerificationRepository(tokenStorageProvider.get() as api.AuthApi))

/**
 * The new password (the view model table's entry 3): the users API's password reset with the
 * verified phone and code, on the IO dispatcher.
 */
internal fun ViewModelComponent.changePasswordViewModel(): ChangePasswordViewModel =
    ChangePasswordViewModel(
        savedStateHandle,
        Account2Repository(appComponent.tokenStorageProvider.get() as api.AuthApi),
        DispatcherModule.ioDispatcher(),
        appComponent.eventTrackerProvider.get(),
    )

/**
 * The password change's phone check (the view model table's entry 5): the countries to show the
 * account's phone with, and the SMS code sent to it, on the IO dispatcher.
 */
internal fun ViewModelComponent.passwordCheckPhoneViewModel(): CheckPhoneViewModel =
    CheckPhoneViewModel(
        savedStateHandle,
        CountryRepository(appComponent.authRepository()),
        appComponent.phoneCodeUseCase(),
        DispatcherModule.ioDispatcher(),
        appComponent.eventTrackerProvider.get(),
    )

/** The code step (the view model table's entry 50): the SMS code's check, on the IO dispatcher. */
internal fun ViewModelComponent.verifyPhoneViewModel(): VerifyPhoneViewModel =
    VerifyPhoneViewModel(
        savedStateHandle,
        appComponent.phoneCodeUseCase(),
        DispatcherModule.ioDispatcher(),
        appComponent.eventTrackerProvider.get(),
    )
