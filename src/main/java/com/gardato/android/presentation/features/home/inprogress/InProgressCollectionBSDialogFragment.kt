/*
 * Shows an in-progress collection in a bottom sheet that the user can't dismiss by back press or
 * outside tap. The collection comes from the navigation arguments and feeds both the Compose
 * content and the analytics parameters. Dismissal happens through the onCancel action.
 */
package com.gardato.android.presentation.features.home.inprogress

import analytics.collectionParameters
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.fragment.navArgs
import com.gardato.android.presentation.common.base.BaseComposeBottomSheetDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import inprogressui.InProgressCollectionActions
import inprogressui.InProgressCollectionContent
import navargs.InProgressCollectionBSDialogFragmentArgs
import theme.CitiboxTheme

internal class InProgressCollectionBSDialogFragment(
    private val analytics: FirebaseAnalytics,
) : BaseComposeBottomSheetDialogFragment(analytics) {

    private val navArgs by navArgs<InProgressCollectionBSDialogFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set after super.onCreate, so the sheet closes only through the dismiss call in onCancel.
        isCancelable = false
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just the first, so coming back to the sheet logs the event
        // again.
        logEvent("possible_crash_app")
    }

    @Composable
    override fun Content() {
        CitiboxTheme {
            InProgressCollectionContent(
                navArgs.collection,
                actions(),
            )
        }
    }

    private fun actions() = object : InProgressCollectionActions {
        override fun onCancel() {
            dismiss()
        }
    }

    /**
     * Builds the event parameters from the nav-arg collection, with null as the second argument.
     */
    private fun logEvent(eventName: String): Unit =
        analytics.logEvent(
            eventName,
            collectionParameters(navArgs.collection, null),
        )
}
