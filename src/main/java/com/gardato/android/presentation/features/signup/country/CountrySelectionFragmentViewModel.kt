/*
 * Loads the country list once, when the view model is created, and exposes it as an observable
 * result. The load runs on the injected dispatcher inside viewModelScope, so it is cancelled along
 * with the view model. When it finishes, the list is posted as a success state wrapping
 * CountrySelectionViewState.
 */
package com.gardato.android.presentation.features.signup.country

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import core.CrashReporter
import core.MutableObservableResult
import domain.CountryRepository
import domain.PlacesRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import state.CountrySelectionViewState

class CountrySelectionFragmentViewModel(
    private val countryRepository: CountryRepository,
    private val placesRepository: PlacesRepository,
    dispatcher: CoroutineDispatcher,
    crashReporter: CrashReporter
) : BaseViewModel() {
    private val mutableState = MutableObservableResult<CountrySelectionViewState>(crashReporter)
    val state = mutableState

    init {
        viewModelScope.launch(dispatcher) {
            val countries = countryRepository.getCountries()

            mutableState.postSuccess(CountrySelectionViewState(countries = countries))
        }
    }
}
