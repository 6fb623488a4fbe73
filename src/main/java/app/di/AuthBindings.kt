package app.di

import app.country.CountryRepository
import com.gardato.auth.presentation.common.compose.phone.PhoneInputViewModel
import com.gardato.auth.presentation.features.country.CountrySelectionViewModel
import com.gardato.auth.presentation.features.sms.SmsVerificationCodeViewModel
import com.google.i18n.phonenumbers.PhoneNumberUtil
import dispatch.DispatcherModule

/**
 * The country selection's sheet (the view model table's entry 10): the countries of the auth
 * repository and the other ones, on the IO dispatcher.
 */
internal fun ViewModelComponent.countrySelectionViewModel(): CountrySelectionViewModel =
    CountrySelectionViewModel(
        CountryRepository(appComponent.authRepository()),
        DispatcherModule.ioDispatcher(),
        appComponent.eventTrackerProvider.get(),
    )

/**
 * The phone's input (the view model table's entry 40): the countries of the auth repository, the
 * phone numbers' checks, on the IO dispatcher.
 */
internal fun ViewModelComponent.phoneInputViewModel(): PhoneInputViewModel =
    PhoneInputViewModel(
        CountryRepository(appComponent.authRepository()),
        PhoneNumberUtil.getInstance(),
        DispatcherModule.ioDispatcher(),
        appComponent.eventTrackerProvider.get(),
    )

/** The SMS code's countdown (the view model table's entry 45), on the IO dispatcher. */
internal fun ViewModelComponent.smsVerificationCodeViewModel(): SmsVerificationCodeViewModel =
    SmsVerificationCodeViewModel(DispatcherModule.ioDispatcher())
