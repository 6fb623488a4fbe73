/*
 * Builds the country rows for the selection sheet by filtering the repository's countries against
 * the typed text on the injected dispatcher. Each applyFilter call cancels the previous job and
 * starts a new one. Only a job that is still active after filtering posts its rows to countries,
 * so the latest filter's result is the one shown.
 */
package com.gardato.auth.presentation.phone

import androidx.lifecycle.viewModelScope
import com.gardato.auth.presentation.phone.models.CountryUiModel
import com.gardato.common.android.presentation.lists.ListItem
import core.CrashReporter
import core.MutableStateLiveData
import entities.Country
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import listitems.CountryListItem
import repositories.CountryRepository
import viewmodels.BaseViewModel

class CountrySelectionBSDialogFragmentViewModel(
    private val repository: CountryRepository,
    private val dispatcher: CoroutineDispatcher,
    crashReporter: CrashReporter,
) : BaseViewModel() {

    private val _countries = MutableStateLiveData<List<ListItem>>(crashReporter)
    val countries = _countries

    private var filterJob: Job? = null

    fun applyFilter(filter: String) {
        // Cancellation is cooperative, so an older job may still finish filtering, but
        // ensureActive keeps it from posting stale rows.
        filterJob?.cancel()
        filterJob = viewModelScope.launch(dispatcher) {
            val filteredCountries = filterCountries(repository.getCountries(), filter)
            // Throws if this job was cancelled by a newer applyFilter call, so its result is
            // dropped instead of overwriting the newer one.
            ensureActive()
            _countries.postSuccess(filteredCountries.map { CountryListItem(CountryUiModel(it)) })
        }
    }

    companion object {

        // Keeps the countries where any non-blank searchable field, or the "+"-prefixed phone prefix, contains the filter
        private fun CountrySelectionBSDialogFragmentViewModel.filterCountries(countries: List<Country>, countryFilter: String): ArrayList<Country> {
            // Matching is case-insensitive under the device locale, and the phone prefix is tested
            // both bare and with "+": phonePrefix "44" is matched by "4", "44" and "+4". The "+"
            // entry is never blank, so an empty filter keeps every country.
            return countries.filterTo(ArrayList()) {
                listOf(
                    it.name.lowercase(Locale.getDefault()),
                    it.isoCode.lowercase(Locale.getDefault()),
                    it.localizedName.lowercase(Locale.getDefault()),
                    it.phonePrefix.lowercase(Locale.getDefault()),
                    "+${it.phonePrefix.lowercase(Locale.getDefault())}"
                ).filterNot(String::isNullOrBlank).any { aux ->
                    aux.contains(countryFilter.lowercase(Locale.getDefault()))
                }
            }
        }
    }
}
