/*
 * Handles a failed lock identification by counting the failure, showing the error and reporting
 * it. It also builds the country selection state from two country lists. Each public constructor
 * sets up one of these roles: invoke needs the identification view model and control method, and
 * mapCountries needs the country view model.
 */
package app.lock.identification

import app.country.CountrySelectionUiState
import app.helpers.AppUtilsKt
import com.gardato.android.domain.features.lockers.models.LockControlMethodDomainModel
import com.gardato.android.presentation.features.lock.keypad.identification.LockIdentificationViewModel
import com.gardato.auth.presentation.features.country.CountrySelectionViewModel
import countries.Country
import crash.createParametrizedException
import kotlinx.coroutines.flow.FlowCollector

// Serves both as the identification error handler and as the country list mapper.
class ErrorRecoveryLambda private constructor(
    private val viewModel: LockIdentificationViewModel?,
    private val countryViewModel: CountrySelectionViewModel?,
    private val controlMethod: LockControlMethodDomainModel?,
    private val controlInfo: String,
) : suspend (FlowCollector<Nothing>, Throwable) -> Unit {
    constructor(
        viewModel: LockIdentificationViewModel,
        controlMethod: LockControlMethodDomainModel,
        controlInfo: String,
    ) : this(viewModel, null, controlMethod, controlInfo)

    /**
     * The identification view model and control method stay null here, so instances built this way
     * only support mapCountries.
     */
    constructor(
        countryViewModel: CountrySelectionViewModel,
        controlInfo: String,
    ) : this(null, countryViewModel, null, controlInfo)

    override suspend operator fun invoke(collector: FlowCollector<Nothing>, e: Throwable) {
        val viewModel = this.viewModel!!
        val controlMethod = this.controlMethod!!
        // The state is read once before the write, so every field below uses the old error count.
        // A third failure sees errors 2, stores 3 and turns allowCreateIncidents on, while a
        // second failure sees 1 and leaves it off.
        var uiState = viewModel.getUiState()
        viewModel.getUiState().value = uiState.value.copy(
            errors = uiState.value.errors + 1,
            showError = true,
            allowCreateIncidents = uiState.value.errors >= 2,
        )
        // The lock id, control method and control info are attached to the exception before it
        // goes to the crash reporter.
        val e2 = e.createParametrizedException(
            Pair("lockId", viewModel.getCollection().lockId),
            Pair("controlMethod", controlMethod),
            Pair("controlInfo", controlInfo),
        )
        viewModel.getCrashReporter().report(e2)
    }

    suspend fun mapCountries(
        supportedCountries: List<Country?>,
        availableCountries: List<Country?>,
    ): CountrySelectionUiState {
        // Both lists are filtered by controlInfo and mapped to UI models, then placed in a copy of
        // the current state. The copy is returned and not written back.
        val uiState = countryViewModel!!.getMutableState().value as CountrySelectionUiState
        val filtered1 = CountrySelectionViewModel.filterCountries(
            countryViewModel,
            supportedCountries,
            controlInfo,
        )
        val mapped1 = filtered1.map { AppUtilsKt.toCountryUiModel(it) }
        val filtered2 = CountrySelectionViewModel.filterCountries(
            countryViewModel,
            availableCountries,
            controlInfo,
        )
        val mapped2 = filtered2.map { AppUtilsKt.toCountryUiModel(it) }
        return uiState.copy(
            supportedCountries = mapped1,
            availableCountries = mapped2,
        )
    }
}
