/*
 * Hosts the success screen in a Compose view under the app theme, and its done action navigates up
 * to leave the screen.
 */
package com.gardato.android.presentation.features.lock.collection.lock1

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.gardato.android.presentation.common.base.BaseFragment
import com.google.firebase.analytics.FirebaseAnalytics
import lock.OpenLock1SuccessFragmentArgs
import theme.AppTheme

class OpenLock1SuccessFragment(firebaseAnalytics: FirebaseAnalytics) :
    BaseFragment(firebaseAnalytics) {

    private val viewModel: OpenLock1SuccessFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Composition lives as long as the fragment's view, not the fragment instance, so it
            // is disposed when the view is destroyed and rebuilt with it.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme { SuccessScreen(onClickDone = { findNavController().navigateUp() }) }
            }
        }
    }
}
