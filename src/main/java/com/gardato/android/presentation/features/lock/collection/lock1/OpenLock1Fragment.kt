/*
 * Hosts the lock-opening screen in a Compose view under the app theme; the screen itself gets only
 * a navigate-up callback, which pops this destination off the back stack.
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
import lock.OpenLock1FragmentArgs
import theme.AppTheme

class OpenLock1Fragment(firebaseAnalytics: FirebaseAnalytics) :
    BaseFragment(firebaseAnalytics) {

    val viewModel: OpenLock1FragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Composition is disposed with the view lifecycle, so recreating the fragment's view
            // starts a fresh composition of the screen.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    OpenLock1Screen(onNavigateUp = { findNavController().navigateUp() })
                }
            }
        }
    }
}
