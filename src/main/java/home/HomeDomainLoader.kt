/*
 * Gathers the home screen's data by starting six independent fetches at once in the caller's
 * scope, then waiting for all of them and packing the results into one HomeDomainModel. Each fetch
 * catches its own failure and substitutes a fallback (an empty list, an empty page, false or
 * null), so one failing source does not stop the others.
 */
package home

import app.collections.InviteType
import app.collections.PageParams
import app.collections.PageQuery
import app.collections.PageRequest
import app.domain.CollectionDomainPage
import app.repository.HomeRepository
import auth.signup.request.FetchParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class HomeDomainLoader(
    private val historyLimit: Int,
    private val repository: HomeRepository,
) {
    suspend fun load(scope: CoroutineScope): HomeDomainModel {
        // Only loads returns when historyLimit is zero; any nonzero limit, such as 5, yields an
        // empty list without calling the repository.
        val pendingReturns = scope.async { try { if (historyLimit != 0) emptyList() else repository.backgroundTask.load() } catch (e: Throwable) { emptyList() } }
        val pendingCollections = scope.async { try { repository.collectionsUseCase.runRequest(PageRequest(historyLimit)) } catch (e: Throwable) { CollectionDomainPage(emptyList(), false) } }
        // The history flag is true when the first page of pending collections has at least one
        // item.
        val hasPending = scope.async { try { !repository.pendingCollectionsTask.dispatch(PageQuery(0)).items.isEmpty() } catch (e: Throwable) { false } }
        val recentCollections = scope.async { try { repository.recentCollectionsTask.dispatch(PageParams()) } catch (e: Throwable) { CollectionDomainPage(emptyList(), false) } }
        val hasRecent = scope.async { try { !repository.collectionsTask.dispatch(InviteType(0)).items.isEmpty() } catch (e: Throwable) { false } }
        // Retries with FetchParams(false) when the first request fails.
        val userInfo = scope.async {
            try {
                repository.preferenceWriter.dispatch(FetchParams(true))
            } catch (e: Throwable) {
                // If both attempts throw, userInfo becomes null.
                try { repository.preferenceWriter.dispatch(FetchParams(false)) } catch (e: Throwable) { null }
            }
        }

        // All fetches were started before the first await, so the total wait is about that of the
        // slowest fetch.
        return HomeDomainModel(
            pendingReturns = pendingReturns.await(),
            pendingCollections = pendingCollections.await(),
            recentCollections = recentCollections.await(),
            userInfo = userInfo.await(),
            showHistory = hasPending.await(),
            showIncidents = hasRecent.await(),
        )
    }
}
