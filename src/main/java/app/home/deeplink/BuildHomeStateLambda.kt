/*
 * Builds the next home screen state from one page loaded by HomeDomainLoader. On page 0 it
 * rebuilds the list in a fixed order (returns, pending collections, an empty marker, recent
 * collections) and sets the user details. Later pages only append pending collections. Both paths
 * clear loading and advance page by one. The new state is returned rather than written to
 * model.stateFlow.
 */
package app.home.deeplink

import com.gardato.android.presentation.features.home.HomeViewModel
import app.feature.state.CollapsableGroup
import app.feature.state.Collections2
import app.feature.state.CollectionSmall
import app.feature.state.EmptyCollections
import app.feature.state.Group
import app.feature.state.Header
import app.feature.state.HomeListItem
import app.feature.state.HomeUiState
import app.feature.state.Return
import app.feature.state.ReturnSmall
import app.feature.state.Returns
import app.compat2.toCollectionItemUiModel
import app.compat2.toCollectionUiModels
import app.compat2.toReturnUiModel
import home.HomeDomainLoader
import kotlinx.coroutines.coroutineScope

suspend fun buildHomeState(refresh: Boolean, model: HomeViewModel): HomeUiState {
    // Reset page when refreshing
    if (refresh) {
        // Resetting page before the loader is created makes it load page 0 and sends the result
        // down the rebuild branch. Without this, a refresh would append to the old list instead of
        // replacing it.
        model.stateFlow.value = model.stateFlow.value.copy(page = 0)
    }

    // coroutineScope suspends until the loader finishes. The state is read only after that, so the
    // copy starts from its latest value rather than one taken before the load.
    return coroutineScope(HomeDomainLoader(model.stateFlow.value.page, model.userRepository)).let { domainVendorMerchantFlowCAccum ->
        model.stateFlow.value.let { currentState ->
            if (currentState.page == 0) {
                // First page: Build all list items
                val listItems = mutableListOf<HomeListItem>()

                // Add pending returns section
                val returnSection = buildList {
                    if (domainVendorMerchantFlowCAccum.pendingReturns.isNotEmpty()) {
                        add(Header(Returns))

                        // Add collapsed created returns
                        val createdReturns = domainVendorMerchantFlowCAccum.pendingReturns
                            .filter { it.status == app.domain.ReturnStatus.CREATED }
                            .map { ReturnSmall(it.toReturnUiModel()) }
                        // CREATED returns are folded into one collapsable group that sits before
                        // the other returns and keeps the loader's order. The group is left out
                        // when there are none. Example: two CREATED returns and one other give
                        // Header, a group of two, then one Return.
                        if (createdReturns.isNotEmpty()) {
                            add(CollapsableGroup(createdReturns))
                        }

                        // Add other returns
                        addAll(
                            domainVendorMerchantFlowCAccum.pendingReturns
                                .filter { it.status != app.domain.ReturnStatus.CREATED }
                                .sortedWith(app.util.ItemComparator(6))
                                .map { Return(it.toReturnUiModel()) }
                        )
                    }
                }
                listItems.addAll(returnSection)

                // Add pending collections section
                val collectionsSection = buildList {
                    // With showHistory true the header appears even when no collections are
                    // pending, and the header carries that flag.
                    if (domainVendorMerchantFlowCAccum.pendingCollections.items.isNotEmpty() || domainVendorMerchantFlowCAccum.showHistory) {
                        add(Header(Collections2(domainVendorMerchantFlowCAccum.showHistory)))
                        addAll(domainVendorMerchantFlowCAccum.pendingCollections.items.toCollectionUiModels())
                    }
                }
                listItems.addAll(collectionsSection)

                // Add empty state if needed
                if (domainVendorMerchantFlowCAccum.pendingCollections.items.isEmpty() &&
                    domainVendorMerchantFlowCAccum.pendingReturns.isEmpty()
                ) {
                    // This comes after any collections header, so with showHistory true and
                    // nothing pending the list is that header followed by the empty marker.
                    listItems.add(EmptyCollections)
                }

                // Add recent collections if available
                if (domainVendorMerchantFlowCAccum.recentCollections.items.isNotEmpty()) {
                    // Recent collections are sorted after conversion to UI models, and the whole
                    // set becomes a single Group item at the end of the list.
                    listItems.add(
                        Group(
                            domainVendorMerchantFlowCAccum.recentCollections.items
                                .map { it.toCollectionItemUiModel() }
                                .sortedWith(app.util.ItemComparator(5))
                                .map { CollectionSmall(it) }
                        )
                    )
                }

                // Update state with all new data
                currentState.copy(
                    items = listItems.toList(),
                    loading = false,
                    hasMore = domainVendorMerchantFlowCAccum.pendingCollections.hasMore,
                    page = currentState.page + 1,
                    showIncidents = domainVendorMerchantFlowCAccum.showIncidents,
                    // Update user info (only on first load)
                    userId = domainVendorMerchantFlowCAccum.userInfo?.id?.toString(),
                    userEmail = domainVendorMerchantFlowCAccum.userInfo?.email,
                    userHasLocation = domainVendorMerchantFlowCAccum.userInfo?.deliveryInfo != null,
                    userLocationCode = domainVendorMerchantFlowCAccum.userInfo?.deliveryInfo?.locationCode,
                )
            } else {
                // Subsequent pages: Only paginate collections
                val newPaginatedItems = domainVendorMerchantFlowCAccum.pendingCollections.items.toCollectionUiModels()

                // Later pages keep the existing items, returns and user fields and only append
                // pending collections. hasMore follows the newest page.
                currentState.copy(
                    loading = false,
                    items = currentState.items + newPaginatedItems,
                    hasMore = domainVendorMerchantFlowCAccum.pendingCollections.hasMore,
                    page = currentState.page + 1,
                    showIncidents = domainVendorMerchantFlowCAccum.showIncidents,
                )
            }
        }
    }
}
