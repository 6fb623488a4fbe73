/*
 * Shows the stuck-package help as an expanded bottom sheet with a Compose body. Both onCreateView
 * and Content draw the same StuckPackageDialogContent, each passing this fragment.
 */
package com.gardato.android.presentation.features.lock.keypad.openboxstuckpackage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.gardato.android.presentation.common.base.ExpandedComposeBottomSheetDialogFragment as ExpandedBottomSheetDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics

class OpenBoxStuckPackageDialogFragment(
    firebaseAnalytics: FirebaseAnalytics
) : ExpandedBottomSheetDialogFragment(firebaseAnalytics) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle owner is destroyed, not
            // when the view detaches, so a detach and reattach keeps its state.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                StuckPackageDialogContent(this@OpenBoxStuckPackageDialogFragment)
            }
        }
    }

    @Composable
    override fun Content() = StuckPackageDialogContent(this)
}
