package com.gardato.android.presentation.features.collection.review

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.gardato.android.R
import com.google.android.material.snackbar.Snackbar
import com.gardato.android.presentation.common.base.ExpandedComposeBottomSheetDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import app.review.ReviewCollectionArgs as ReviewCollectionBSDialogFragmentArgs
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

    /**
     * Closes the sheet; when it was opened after an email was sent, the screen below says so. A
     * failure to tell it does not keep the sheet open.
     */
    fun close() {
        runCatching {
            if (args.showMailInfoSent) {
                parentFragment?.run {
                    Snackbar.make(requireView(), getString(R.string.review_collection_mail_sent), Snackbar.LENGTH_SHORT).show()
                }
            }
        }
        dismissAllowingStateLoss()
    }
}
