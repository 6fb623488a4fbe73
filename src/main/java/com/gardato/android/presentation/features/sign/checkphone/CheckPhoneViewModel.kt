package com.gardato.android.presentation.features.sign.checkphone

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account2.ReasonDispatcher
import app.config.ConfigLoader
import app.country.CountryRepository
import app.geofence.LocationRepository
import app.navigation.NavigationTarget
import app.phone.PhoneFormatter
import app.phoneauth.CheckPhoneStateUiModel
import app.phoneauth.UiEvent
import app.ui.state.ActionHandler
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

internal class CheckPhoneViewModel(
    private val phoneRepository: ActionHandler,
    private val countryRepository: ConfigLoader,
    private val authRepository: LocationRepository,
    private val preferences: CountryRepository,
    private val accountRepository: ReasonDispatcher,
    private val analytics: FirebaseAnalytics,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {
    private var job: Job? = null
    private val phoneFormatter: PhoneFormatter = PhoneFormatter.getInstance()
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
     * Events go through a buffered channel, so each one reaches a single collector once instead of
     * being replayed like state.
     */
    private val eventChannel: Channel<UiEvent> = Channel(Channel.BUFFERED)
    val eventFlow: Flow<UiEvent> = eventChannel.receiveAsFlow()

    init {
        // Countries load on ioDispatcher. Until this finishes, state holds an empty country list.
        viewModelScope.launch(ioDispatcher) {
            val countries = preferences.getCountries()
            mutableState.update { it.copy(countries = countries) }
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
        val target = when (navigation) {
            NavigationTarget.LOGIN -> "login"
            NavigationTarget.SIGNUP -> "signup"
            null -> null
        }
        // A null target or reason is stored as a null entry in the bundle, not left out.
        val bundle = bundleOf(
            "phone" to phone,
            "navigation" to target,
            "reason" to reason,
        )
        analytics.logEvent("signin_clicked_next_button", bundle)
    }

    private fun sendEvent(event: UiEvent) {
        // trySend never suspends. If the buffer is full the event is dropped, and the result is
        // not checked.
        eventChannel.trySend(event)
    }

    fun selectCountry(country: CountryUiModel) {
        // Reselecting the current country does nothing, so an existing phone error stays. A
        // different country clears the error, since it was checked against the old country.
        if (mutableState.value.country != country) {
            mutableState.update { it.copy(country = country, errorPhone = null) }
        }
    }

    companion object {
        const val DEFAULT_COUNTRY = "ES"
    }
}
