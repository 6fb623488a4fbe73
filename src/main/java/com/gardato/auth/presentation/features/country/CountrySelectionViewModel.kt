package com.gardato.auth.presentation.features.country

import base.DispatchersViewModel
import app.country.CountrySelectionUiState
import app.crash.CrashReporter
import app.crash.record
import dagger.hilt.android.lifecycle.HiltViewModel
import app.country.CountryRepository
import app.country.FilterState
import app.country.SelectedCountryState
import app.country.SelectionState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import com.gardato.auth.presentation.features.country.models.CountryUiModel as CountryItem
import java.util.Locale
import javax.inject.Inject

/**
 * ViewModel para la pantalla de selección de país.
 *
 * ## Responsabilidades
 * - Gestiona el estado de la pantalla de selección
 * - Expone efectos de un solo uso a la UI
 * - Maneja la búsqueda/filtrado de países
 */
@HiltViewModel
class CountrySelectionViewModel @Inject constructor(
    private val repository: CountryRepository,
    private val dispatcher: CoroutineDispatcher,
    private val crashReporter: CrashReporter,
) : DispatchersViewModel() {
    /**
     * Mutable state flow para actualizaciones internas de estado.
     */
    private val _state = MutableStateFlow(CountrySelectionUiState())

    /**
     * Immutable state flow expuesto al UI.
     * IMPORTANTE: Solo lectura para evitar que UI modifique directamente.
     */
    val state: StateFlow<CountrySelectionUiState> = _state.asStateFlow()

    /**
     * Canal de efectos de un solo uso hacia la UI.
     */
    private val _effect = Channel<CountrySelectionEffect>(Channel.BUFFERED)

    /**
     * receiveAsFlow delivers each effect to only one collector. Effects sent while nothing
     * collects wait in the buffer.
     */
    val effect = _effect.receiveAsFlow()

    /** Both lists as loaded, before the search filters them. */
    private var countries = CountrySelectionUiState()

    /** The search typed so far. */
    private var query = ""

    init {
        loadCountries()
    }

    /**
     * Loads the countries the service runs in and the other countries a phone can be of. A failure
     * is reported and leaves the lists empty.
     */
    private fun loadCountries() {
        viewModelScope.launch {
            countries = countries.copy(isLoading = true)
            _state.update { it.copy(isLoading = true) }
            try {
                val gardatoCountries = withContext(dispatcher) { repository.getCountries() }
                val gardatoCodes = gardatoCountries.map { it.code }.toSet()
                val availableCountries = withContext(dispatcher) { repository.getAvailableCountries() }
                    .filterNot { it.code in gardatoCodes }
                countries = CountrySelectionUiState(false, gardatoCountries, availableCountries)
                _state.value = filtered()
            } catch (cancellation: CancellationException) {
                throw cancellation
            } catch (error: Exception) {
                crashReporter.record(error)
                countries = countries.copy(isLoading = false)
                _state.update { it.copy(isLoading = false) }
            }
        }
    }

    /** The search typed filters both lists; a picked country is handed to the sheet. */
    fun onSelectionChanged(selection: SelectionState) {
        when (selection) {
            is FilterState -> {
                query = selection.filter
                _state.value = filtered()
            }
            is SelectedCountryState -> _effect.trySend(CountrySelectionEffect.CountrySelected(selection.country))
        }
    }

    private fun filtered(): CountrySelectionUiState = countries.copy(
        gardatoCountries = filterCountries(countries.gardatoCountries, query),
        availableCountries = filterCountries(countries.availableCountries, query),
    )

    /**
     * Devuelve los países cuyo nombre, código o prefijo (con o sin "+") contiene la búsqueda,
     * sin distinguir mayúsculas.
     */
    fun filterCountries(countries: List<CountryItem>, query: String): List<CountryItem> {
        // The query and every field are lowercased with the same default locale, so the
        // case-insensitive comparison stays consistent on any device.
        val normalizedQuery = query.lowercase(Locale.getDefault())
        // For example, a prefix of "34" yields the fields "34" and "+34", so the queries "34",
        // "+34" and "3" all match.
        return countries.filter { country ->
            val searchableFields = listOf(
                country.localizedName.lowercase(Locale.getDefault()),
                country.name.lowercase(Locale.getDefault()),
                country.code.lowercase(Locale.getDefault()),
                country.prefix.lowercase(Locale.getDefault()),
                "+${country.prefix.lowercase(Locale.getDefault())}",
            ).filter { it.isNotBlank() }

            // An empty query matches every country with at least one non-blank field, because
            // every string contains the empty string.
            searchableFields.any { it.contains(normalizedQuery) }
        }
    }
}
