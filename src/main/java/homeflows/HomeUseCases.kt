package homeflows

import app.feature.state.CollapsableGroup
import app.feature.state.Collection
import app.feature.state.Collections2
import app.feature.state.EmptyCollections
import app.feature.state.Header
import app.feature.state.HomeListItem
import app.feature.state.Return
import app.feature.state.ReturnSmall
import app.feature.state.Returns
import com.gardato.android.data.features.collections.CollectionsRepositoryImpl
import com.gardato.android.presentation.features.home.models.toCollectionUiModel
import com.gardato.android.presentation.features.home.models.toReturnUiModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import returns.ReturnStatus
import returns.claims.data.ReturnClaimRepository

/**
 * The home list: the user's returns, then the collections in progress on this device and the
 * first page of the user's pending collections from the server, or the notice for a user without
 * any.
 */
class HomeUseCases internal constructor(
    private val collectionsRepository: CollectionsRepositoryImpl,
    // The returns' source; without it the list shows the collections alone.
    private val returnsRepository: ReturnClaimRepository? = null,
) {

    private val itemsFlow = MutableStateFlow<List<HomeListItem>>(emptyList())
    val items: StateFlow<List<HomeListItem>> = itemsFlow.asStateFlow()

    private val loadingFlow = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = loadingFlow.asStateFlow()

    /** True while the last refresh failed; the items then stay as they were before it. */
    private val failedFlow = MutableStateFlow(false)
    val refreshFailed: StateFlow<Boolean> = failedFlow.asStateFlow()

    /** Whether the user has collections that ended in error, so their incidents are worth opening. */
    private val incidentsFlow = MutableStateFlow(false)
    val showIncidents: StateFlow<Boolean> = incidentsFlow.asStateFlow()

    /**
     * Reloads the list. With [loading] the list shows as loading until the answer arrives; without
     * it the old items stay shown meanwhile. The collections decide whether the refresh failed;
     * returns or a history that can't be read leave their part out.
     */
    suspend fun refreshCollections(loading: Boolean) {
        if (loading) loadingFlow.value = true
        try {
            val inProgress = collectionsRepository.getInProgressCollection()
            val pending = collectionsRepository.getPendingCollections(0, PAGE_SIZE)
            // A collection being opened also comes back as pending; it is listed once, first.
            val collections = (inProgress + pending.filter { p -> inProgress.none { it.id == p.id } })
                .map { Collection(it.toCollectionUiModel()) }
            val returns = loadReturns()
            val showHistory = hasHistory()
            val showIncidents = hasIncidents()

            val items = mutableListOf<HomeListItem>()
            if (returns.isNotEmpty()) {
                items += Header(Returns.INSTANCE)
                // Returns still to be taken to a locker fold into one group.
                val created = returns.filter { it.status == ReturnStatus.CREATED }
                if (created.isNotEmpty()) {
                    items += CollapsableGroup(data = created.map { ReturnSmall(it) })
                }
                items += returns.filter { it.status != ReturnStatus.CREATED }.map { Return(it) }
            }
            // The header also shows without pending collections when there is a history to open.
            if (collections.isNotEmpty() || showHistory) {
                items += Header(Collections2(showHistory))
                items += collections
            }
            if (collections.isEmpty() && returns.isEmpty()) {
                items += EmptyCollections.INSTANCE
            }
            itemsFlow.value = items
            incidentsFlow.value = showIncidents
            failedFlow.value = false
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            failedFlow.value = true
        } finally {
            loadingFlow.value = false
        }
    }

    /** The user's visible returns (app_service/returns/v1/returns/visible); none when unreadable. */
    private suspend fun loadReturns() =
        try {
            returnsRepository?.fetchClaims()?.map { it.toReturnUiModel() }.orEmpty()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            emptyList()
        }

    /** Whether the user has finished collections, so the history is worth opening. */
    private suspend fun hasHistory(): Boolean =
        try {
            collectionsRepository.getCollectionHistory(0, 1).isNotEmpty()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            false
        }

    /** Whether the first page of the user's collections in error holds any; false when unreadable. */
    private suspend fun hasIncidents(): Boolean =
        try {
            collectionsRepository.getErrorCollections(0, INCIDENTS_PAGE_SIZE).isNotEmpty()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            false
        }

    companion object {
        private const val PAGE_SIZE = 20
        private const val INCIDENTS_PAGE_SIZE = 10
    }
}
