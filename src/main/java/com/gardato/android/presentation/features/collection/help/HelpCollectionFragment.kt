/*
 * Shows the collection help screen and handles the user's autofix choice. The view model supplies
 * the collection, read from saved state, and the screen's state; ActionButtons draws the screen
 * with it. A choice is first logged to analytics with the collection's attributes, then the app
 * moves to the EvsaDex screen for that same collection.
 */
package com.gardato.android.presentation.features.collection.help

import analytics.toBundle
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import collection.CollectionReason as CollectionStatus
import com.gardato.android.presentation.common.base.BaseComposeFragment
import com.gardato.android.presentation.features.collection.complete.models.EvsaDexType
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import helpcollection.HelpCollectionFragmentDirections
import helpers.navigateToDirection as safeNavigate
import theme.AppTheme

class HelpCollectionFragment(
    private val firebaseAnalytics: FirebaseAnalytics,
) : BaseComposeFragment(firebaseAnalytics) {

    private val viewModel: HelpCollectionViewModel by viewModels()

    @Composable
    override fun Content() {
        AppTheme {
            ActionButtons(viewModel)
        }
    }

    /**
     * Logging runs before navigation, so the event is recorded before the screen changes; the
     * option's enum name, lowercased, becomes the "method" attribute.
     */
    fun logAutofixOption(option: CollectionStatus, type: EvsaDexType) {
        // Each read of collection goes back to the saved state and throws if the "collection"
        // argument is absent.
        val bundle = viewModel.collection.toBundle(
            attributes = mapOf(
                "method" to option.name.lowercase()
            )
        )
        firebaseAnalytics.logEvent("collection_autofix_option", bundle)

        // The same collection and the chosen type are passed on as the next screen's arguments.
        safeNavigate(
            direction = HelpCollectionFragmentDirections.toEvsaDex(
                viewModel.collection,
                type
            )
        )
    }
}
