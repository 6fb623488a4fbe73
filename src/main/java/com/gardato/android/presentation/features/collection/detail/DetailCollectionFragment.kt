/*
 * Shows the collection detail screen in Compose inside the app theme and, once the view exists,
 * acts on a string result left under "help_collection_action_key". An extend result opens a date
 * sheet whose limits depend on the collection status. A transfer result navigates to the transfer
 * screen with the locker number. Each path reads the collection from the view model and logs
 * analytics through it before moving on, so the view model's collection must be set by then.
 */
package com.gardato.android.presentation.features.collection.detail

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.collection.detail.ActionDetailsCollectionToTransferCollection
import app.collection.detail.DetailCollectionContent
import app.collection.detail.DetailCollectionDateHandler
import theme.AppTheme as AppThemeWrapper
import helpers.navigateToDirection
import helpers.takeFragmentResult
import com.gardato.android.presentation.common.base.BaseComposeFragment
import com.gardato.android.presentation.features.collection.changedate.CollectionChangeDateFragment
import com.gardato.android.presentation.features.home.models.CollectionStatusUiModel
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject
import zendesk.android.Zendesk

class DetailCollectionFragment @Inject constructor(
    firebaseAnalytics: FirebaseAnalytics,
    val zendesk: Zendesk,
) : BaseComposeFragment(firebaseAnalytics) {

    val viewModel: DetailCollectionViewModel by viewModels()

    @Composable
    override fun Content() {
        AppThemeWrapper {
            DetailCollectionContent(
                viewModel = viewModel,
                fragmentId = id,
            )
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // With no result nothing happens, and any value other than the two handled below is
        // ignored.
        takeFragmentResult<String>("help_collection_action_key")?.let {
            when (it) {
                "help_collection_action_extend" -> {
                    // Expired collections get a 5-day limit and the pick-up-today question (5 to
                    // true); every other status gets 30 days and false.
                    val (days, today) = when (viewModel.getCollection().status) {
                        CollectionStatusUiModel.EXPIRED -> 5 to true
                        else -> 30 to false
                    }
                    openChangeDateSheet(
                        hasParcelPickUpToday = today,
                        source = "options",
                        maxDays = days
                    )
                }

                "help_collection_action_transfer" -> {
                    val lockerNumberToTransfer = viewModel.getCollection().lockerNumber.toString()
                    navigateToTransfer(
                        code = lockerNumberToTransfer,
                        from = "options"
                    )
                }
            }
        }
    }

    fun navigateToTransfer(
        code: String,
        from: String,
    ) {
        // The click is logged before navigating, using the collection the view model holds.
        viewModel.trackEvent("clicked_transfer_button", null)
        navigateToDirection(
            ActionDetailsCollectionToTransferCollection(
                collection = viewModel.getCollection(),
                boxNumber = code,
                navigation = from
            )
        )
    }

    fun openChangeDateSheet(
        hasParcelPickUpToday: Boolean,
        source: String,
        maxDays: Int
    ) {
        viewModel.trackEvent("clicked_proposal_new_date", null)
        // The same status picks the event name, and source goes in as the navigation parameter,
        // for example "options" from the help result.
        val navigation = when (viewModel.getCollection().status) {
            CollectionStatusUiModel.EXPIRED -> "reactivate_collection_tapped"
            else -> "extend_collection_tapped"
        }
        viewModel.trackEvent(
            eventKey = navigation,
            params = mapOf("navigation" to source)
        )

        CollectionChangeDateFragment().apply {
            arguments = Bundle().apply {
                putInt("max_days", maxDays)
                putBoolean("askPickUpToday", hasParcelPickUpToday)
            }
            // The chosen date is handed to DetailCollectionDateHandler built with 1 and this
            // fragment.
            onDateSelected = { date -> DetailCollectionDateHandler(1, this@DetailCollectionFragment)(date) }
        }.showDialog(childFragmentManager)
    }

    companion object {
        const val NO_ACTION_CODE = 0
    }
}
