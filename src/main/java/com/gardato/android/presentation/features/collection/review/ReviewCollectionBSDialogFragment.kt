package com.gardato.android.presentation.features.collection.review

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.gardato.android.presentation.common.base.ExpandedComposeBottomSheetDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import reviewargs.ReviewCollectionBSDialogFragmentArgs
import theme.AppTheme

class ReviewCollectionBSDialogFragment(
    firebaseAnalytics: FirebaseAnalytics,
) : ExpandedComposeBottomSheetDialogFragment(firebaseAnalytics) {

    private val args: ReviewCollectionBSDialogFragmentArgs by navArgs()

    /**
     * Scoped to this dialog fragment, so the checked state survives rotation while the sheet is
     * open.
     */
    private val viewModel: ReviewCollectionViewModel by viewModels()

    @Composable
    override fun Content() {
        AppTheme {
            ActionButtons(viewModel)
        }
    }
}
