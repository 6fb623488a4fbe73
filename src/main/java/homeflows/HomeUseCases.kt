package homeflows

import app.feature.state.Collection
import app.feature.state.Collections2
import app.feature.state.EmptyCollections
import app.feature.state.Header
import app.feature.state.HomeListItem
import com.gardato.android.data.features.collections.CollectionsRepositoryImpl
import com.gardato.android.presentation.features.home.models.toCollectionUiModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The home list's collections: the ones in progress on this device, then the first page of the
 * user's pending collections from the server.
 */
class HomeUseCases(private val collectionsRepository: CollectionsRepositoryImpl) {

    private val itemsFlow = MutableStateFlow<List<HomeListItem>>(emptyList())
    val items: StateFlow<List<HomeListItem>> = itemsFlow.asStateFlow()

    private val loadingFlow = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = loadingFlow.asStateFlow()

    /** True while the last refresh failed; the items then stay as they were before it. */
    private val failedFlow = MutableStateFlow(false)
    val refreshFailed: StateFlow<Boolean> = failedFlow.asStateFlow()

    /**
     * Reloads the list. With [loading] the list shows as loading until the answer arrives; without
     * it the old items stay shown meanwhile.
     */
    suspend fun refreshCollections(loading: Boolean) {
        if (loading) loadingFlow.value = true
        try {
            val inProgress = collectionsRepository.getInProgressCollection()
            val pending = collectionsRepository.getPendingCollections(0, PAGE_SIZE)
            // A collection being opened also comes back as pending; it is listed once, first.
            val collections = (inProgress + pending.filter { p -> inProgress.none { it.id == p.id } })
                .map { Collection(it.toCollectionUiModel()) }
            itemsFlow.value = if (collections.isEmpty()) {
                listOf(EmptyCollections.INSTANCE)
            } else {
                listOf(Header(Collections2(false))) + collections
            }
            failedFlow.value = false
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            failedFlow.value = true
        } finally {
            loadingFlow.value = false
        }
    }

    companion object {
        private const val PAGE_SIZE = 20
    }
}
