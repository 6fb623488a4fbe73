/*
 * Shows a bottom sheet whose whole body is built in Compose. onCreateView returns a ComposeView
 * that renders RetryOpenLockTutorialContent inside AppTheme and hands it this fragment.
 */
package com.gardato.android.presentation.features.lock.collection.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import com.gardato.android.presentation.common.base.ExpandedBottomSheetDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import theme.AppTheme

class RetryOpenLockTutorialBSDialogFragment(
    firebaseAnalytics: FirebaseAnalytics
) : ExpandedBottomSheetDialogFragment(firebaseAnalytics) {

    private val viewModel by viewModels<RetryOpenLockTutorialViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view tree's lifecycle, so the content is
            // torn down when the fragment's view is destroyed, not when the view is detached from
            // the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    RetryOpenLockTutorialContent(fragment = this@RetryOpenLockTutorialBSDialogFragment)
                }
            }
        }
    }
}
