/*
 * Holds the phone-entry screen's state and decides where a typed phone leads. On creation it loads
 * the country list on the IO dispatcher and preselects a country. Typing, focus and country
 * changes all go into one state flow. A next click validates the number with libphonenumber
 * against the picked country, or "ES" when none is picked, and then asks
 * accountRepository.checkPhone on the dispatcher. The result reaches the screen as a one-off event
 * through a buffered channel, and the click is logged to Firebase Analytics with its target or
 * failure reason unless the check is cancelled.
 */
package com.gardato.android.presentation.features.sign.checkphone

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import accountdomain.AccountAction as ReasonDispatcher
import app.splash.sources.ConfigLoader
import app.country.CountryRepository
import app.geofence.LocationRepository
import app.navigation.NavigationTarget
import com.google.i18n.phonenumbers.PhoneNumberUtil as PhoneFormatter
import com.gardato.android.presentation.features.sign.checkphone.models.CheckPhoneStateUiModel
import app.phoneauth.UiEvent
import app.ui.state.CountryDataSource as ActionHandler
import com.gardato.auth.presentation.features.country.models.CountryUiModel
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.geofence.DeviceCountryParams
import com.gardato.android.R
import com.gardato.common.domain.exceptions.NetworkException
import com.google.i18n.phonenumbers.NumberParseException
import java.util.Locale
import kotlin.coroutines.cancellation.CancellationException

internal class CheckPhoneViewModel(
    private val phoneRepository: ActionHandler,
    private val countryRepository: ConfigLoader,
    private val authRepository: LocationRepository,
    private val preferences: CountryRepository,
    private val accountRepository: ReasonDispatcher,
    private val analytics: FirebaseAnalytics,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {
    /**
     * The check launched by the last next click; it is kept so that a newer click can cancel it
     * before starting its own.
     */
    private var job: Job? = null
    private val phoneFormatter: PhoneFormatter = PhoneFormatter.getInstance()
    /**
     * Every write goes through update, which retries its lambda on contention, so the init
     * coroutine and UI calls on other threads don't overwrite each other's fields.
     */
    private val mutableState: MutableStateFlow<CheckPhoneStateUiModel> = MutableStateFlow(
        CheckPhoneStateUiModel(
            countries = emptyList(),
            phone = null,
            country = null,
            errorPhone = null,
            loadingNext = false,
            isSplashScreen = false,
            isErrorScreen = false,
            isFullscreen = false
        )
    )
    val state: StateFlow<CheckPhoneStateUiModel> = mutableState.asStateFlow()

    /**
     * Events sent while no collector is active wait in the buffer, and receiveAsFlow hands each
     * event to a single collector only once.
     */
    private val eventChannel: Channel<UiEvent> = Channel(Channel.BUFFERED)
    val eventFlow: Flow<UiEvent> = eventChannel.receiveAsFlow()

    init {
        // The list is published before the country is resolved, so the countries show while
        // resolveCountry is still suspended.
        viewModelScope.launch(ioDispatcher) {
            val countries = preferences.getCountries()
            mutableState.update { it.copy(countries = countries) }
            // The device's country is picked unless the user already picked one.
            val country = defaultCountry(countries)
            // The null check sits inside update, so a selectCountry made while the lookup was
            // running is kept and not replaced.
            mutableState.update { if (it.country == null) it.copy(country = country) else it }
        }
    }

    private fun setLoading(enabled: Boolean) {
        mutableState.update { it.copy(loadingNext = enabled) }
    }

    private fun logNextButtonClicked(
        phone: String,
        navigation: NavigationTarget? = null,
        reason: String? = null
    ) {
        // Null when the click reached no target, as on an invalid phone or a failed check.
        val target = when (navigation) {
            NavigationTarget.LOGIN -> "login"
            NavigationTarget.SIGNUP -> "signup"
            null -> null
        }
        val bundle = bundleOf(
            "phone" to phone,
            "navigation" to target,
            "reason" to reason,
        )
        analytics.logEvent("signin_clicked_next_button", bundle)
    }

    private fun sendEvent(event: UiEvent) {
        // trySend doesn't suspend, so it can be called from both the UI thread and the coroutine.
        eventChannel.trySend(event)
    }

    fun selectCountry(country: CountryUiModel) {
        // Picking the same country again keeps the phone error; a different country clears it,
        // because validity depends on the region.
        if (mutableState.value.country != country) {
            mutableState.update { it.copy(country = country, errorPhone = null) }
        }
    }

    /**
     * The country the device is resolved to among the listed ones; else the default country, else
     * the first listed. Null only when none is listed.
     */
    private suspend fun defaultCountry(countries: List<CountryUiModel>): CountryUiModel? {
        // A locale with no region gives an empty country code, and then the device is treated as
        // "ES".
        val deviceCountry = Locale.getDefault().country.ifEmpty { DEFAULT_COUNTRY }
        val resolved = authRepository.resolveCountry(DeviceCountryParams(deviceCountry)).code
        // For example, a device resolved to "FR" picks France if it is listed, else the "ES"
        // entry, else the first country.
        return countries.firstOrNull { it.code == resolved }
            ?: countries.firstOrNull { it.code == DEFAULT_COUNTRY }
            ?: countries.firstOrNull()
    }

    fun onPhoneChanged(phone: String) {
        mutableState.update { it.copy(phone = phone, errorPhone = null) }
    }

    /** The screen goes full screen, hiding its header, while the phone field has the focus. */
    fun onPhoneFocusChanged(focused: Boolean) {
        mutableState.update { it.copy(isFullscreen = focused) }
    }

    /**
     * Checks the typed phone. A number that isn't valid for the picked country shows the phone
     * error; a valid one is sent in international format to the users API, whose answer leads a
     * registered phone to the login and a new one to the sign-up. A new click replaces a check
     * still running.
     */
    fun onNextClicked() {
        val current = mutableState.value
        // A phone never typed becomes "", which fails to parse and shows the invalid-phone error.
        val typed = current.phone.orEmpty()
        val phone = internationalPhone(typed, current.country)
        if (phone == null) {
            mutableState.update { it.copy(errorPhone = R.string.sign_error_invalid_phone) }
            logNextButtonClicked(typed, reason = REASON_INVALID_PHONE)
            return
        }
        // The previous check is cancelled before the new one starts, so only the latest click can
        // navigate.
        job?.cancel()
        job = viewModelScope.launch(ioDispatcher) {
            setLoading(true)
            try {
                val registered = accountRepository.checkPhone(phone)
                val navigation = if (registered) NavigationTarget.LOGIN else NavigationTarget.SIGNUP
                logNextButtonClicked(phone, navigation)
                sendEvent(UiEvent.Navigate(navigation, phone))
            } catch (cancellation: CancellationException) {
                throw cancellation
            } catch (error: Exception) {
                // Only NetworkException carries a cbCode and an apiMessage; other errors are
                // logged by class name and shown with a null message.
                val networkError = error as? NetworkException
                logNextButtonClicked(phone, reason = networkError?.cbCode?.name ?: error.javaClass.simpleName)
                sendEvent(UiEvent.ShowError(networkError?.apiMessage))
            } finally {
                // finally runs on success, on failure and on cancellation alike.
                setLoading(false)
            }
        }
    }

    /** The phone in E.164 format, or null when it isn't a valid number of the country. */
    private fun internationalPhone(phone: String, country: CountryUiModel?): String? {
        return try {
            // The country code is the region used for numbers typed without a "+" prefix; a number
            // starting with "+" is read by its own country prefix.
            val number = phoneFormatter.parse(phone, country?.code ?: DEFAULT_COUNTRY)
            if (phoneFormatter.isValidNumber(number)) {
                // For example, a valid Spanish national number becomes "+34" followed by its
                // digits.
                phoneFormatter.format(number, PhoneFormatter.PhoneNumberFormat.E164)
            } else {
                null
            }
        } catch (error: NumberParseException) {
            null
        }
    }

    companion object {
        /**
         * Used both as the parsing region and as the fallback country when selecting one.
         */
        const val DEFAULT_COUNTRY = "ES"
        private const val REASON_INVALID_PHONE = "invalid_phone"
    }
}
