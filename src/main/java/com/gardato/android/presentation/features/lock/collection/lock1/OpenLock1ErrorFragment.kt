/*
 * Shows the failed-opening screen in a Compose view, taking the locker number from the collection
 * passed in the navigation arguments; retry just navigates up, returning to the previous
 * destination.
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
import lock.OpenLock1ErrorFragmentArgs
import theme.AppTheme

class OpenLock1ErrorFragment(firebaseAnalytics: FirebaseAnalytics) :
    BaseFragment(firebaseAnalytics) {

    /**
     * Navigation arguments, parsed lazily on first access; reading them throws if the fragment was
     * started without arguments.
     */
    private val viewModel: OpenLock1ErrorFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view lifecycle, so it ends when the
            // fragment's view is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val lockerNumber = viewModel.collection.lockerNumber
                AppTheme {
                    ErrorScreen(
                        lockerNumber = lockerNumber,
                        onClickRetry = {
                            findNavController().navigateUp()
                        })
                }
            }
        }
    }
}
