package app.di

import accountdomain.AccountAction
import app.account2.EmailSuggester
import app.account2.LoginSubmitAction
import app.account2.PhoneAuthenticationRepository
import app.crash.CrashReporter
import app.datasource.RemoteDataSourceImpl
import app.network.api.AuthApi
import app.signup.CityModuleRepository
import app.ui.state.LoginUseCase
import app.ui.state.PhoneCheckUseCase
import auth.signup.SignUpRepository
import androidx.work.WorkManager
import com.facebook.appevents.AppEventsLogger
import com.gardato.android.presentation.features.sign.checkcode.CheckCodeViewModel
import com.gardato.android.presentation.features.sign.information.PersonalInformationViewModel
import com.gardato.android.presentation.features.sign.password.PasswordViewModel
import dispatch.DispatcherModule
import remoteapi.RemoteApiImpl
import javax.inject.Provider
import reporting.ErrorReporter

/**
 * The sign-up's code step: the users API's phone verification sends the code and checks it, each
 * through its own use case; the step's phone and signup data come from the saved state.
 */
internal fun ViewModelComponent.signUpCheckCodeViewModel(): CheckCodeViewModel =
    CheckCodeViewModel(
        savedStateHandle,
        phoneVerificationUseCase(),
        phoneVerificationUseCase(),
        appComponent.firebaseAnalyticsProvider.get(),
        DispatcherModule.ioDispatcher(),
    )

/**
 * The sign-up's personal information: the sign-up API checks the email is free, the common mail
 * domains complete it; the signup data comes from the saved state.
 */
internal fun ViewModelComponent.signUpPersonalInformationViewModel(): PersonalInformationViewModel {
    val signUpRepository = signUpRepository()
    return PersonalInformationViewModel(
        signUpRepository,
        CityModuleRepository(),
        EmailSuggester(),
        PhoneAuthenticationRepository(signUpRepository),
        DispatcherModule.ioDispatcher(),
        appComponent.firebaseAnalyticsProvider.get(),
        savedStateHandle,
    )
}

/**
 * The sign flow's password: the account's sign-up (action 2) creates the account, the auth
 * repository's login signs in with it and the account's password reset sets a forgotten one;
 * the signup data, or the phone and its code, come from the saved state.
 */
internal fun ViewModelComponent.signUpPasswordViewModel(): PasswordViewModel {
    val account = AppComponent2.accountRepository(appComponent)
    val crashReporter: CrashReporter = appComponent.eventTrackerProvider.get()
    return PasswordViewModel(
        savedStateHandle,
        AccountAction(account, 2),
        LoginUseCase(appComponent.authRepository()),
        LoginSubmitAction(account),
        appComponent.marketingTrackerProvider.get(),
        appComponent.firebaseAnalyticsProvider.get(),
        DispatcherModule.ioDispatcher(),
        crashReporter,
        ErrorReporter(crashReporter),
    )
}

/** Sends and checks the phone's verification codes with the users API. */
private fun ViewModelComponent.phoneVerificationUseCase(): PhoneCheckUseCase =
    PhoneCheckUseCase(
        appComponent.lockersModule,
        RemoteDataSourceImpl(RemoteApiImpl(appComponent.tokenStorageProvider.get() as api.AuthApi)),
    )

/** The sign-up calls of the consumers and customers APIs, built as the account's are. */
private fun ViewModelComponent.signUpRepository(): SignUpRepository =
    SignUpRepository(
        appComponent.accountNameProvider.get() as AuthApi,
        appComponent.credentialsProvider.get() as WorkManager,
    )

/** Facebook's app events, of the Facebook SDK that the app starts with its manifest. */
val AppComponent2.marketingTrackerProvider: Provider<AppEventsLogger>
    get() = Provider { AppEventsLogger.newLogger(contextHolder.a) }
