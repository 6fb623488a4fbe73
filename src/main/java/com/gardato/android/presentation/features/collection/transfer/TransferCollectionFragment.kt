package com.gardato.android.presentation.features.collection.transfer

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.gardato.android.presentation.common.base.ExpandedComposeBottomSheetDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import theme.AppTheme

/**
 * Bottom sheet for the transfer flow. The analytics instance is handed to the base class.
 */
class TransferCollectionFragment(firebaseAnalytics: FirebaseAnalytics) :
    ExpandedComposeBottomSheetDialogFragment(firebaseAnalytics) {

    private val viewModel: TransferCollectionViewModel by viewModels()

    @Composable
    override fun Content() {
        AppTheme {
            // The view model is scoped to this fragment, so it survives configuration changes.
            TransferCollectionScreen(viewModel = viewModel)
        }
    }

}
