/*
 * Hosts the receive-transfer screen and turns the view model's one-time events into navigation.
 * The screen's onClose is sent to the view model as RejectTransfer, which there only logs and sets
 * showRejectDialog; deep links from the screen go through the parent fragment manager.
 */
package com.gardato.android.presentation.features.transfer

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.gardato.android.presentation.common.base.BaseComposeFragment
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.launch
import theme.AppTheme as AppThemeWrapper
import androidx.navigation.fragment.findNavController
import com.gardato.android.R
import transfer.Action

class ReceiveTransferFragment(firebaseAnalytics: FirebaseAnalytics) : BaseComposeFragment(firebaseAnalytics) {
    private val viewModel: ReceiveTransferViewModel by viewModels()


    @Composable
    override fun Content() {
        AppThemeWrapper {
            ReceiveTransferScreenContent(
                viewModel = viewModel,
                onClose = { viewModel.handleAction(Action.RejectTransfer) },
                onDeepLink = { parentFragmentManager.navigateDeepLink(it) },
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        lifecycleScope.launch {
            // Collection stops when the view stops and restarts on each start; the view model's
            // channel has no buffer, so a sender waits until collection resumes and no navigation
            // runs from a hidden view.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                if (isAdded) {
                    viewModel.events.collect { event ->
                        when (event) {
                            is Event.NavigateBack -> parentFragmentManager.popBackStackImmediate()
                            Event.NavigateToTransfer -> parentFragmentManager.navigateDeepLink(
                                destination = DeepLinkDestination.Transfer
                            )
                            // A transfer that is already taken opens the consumed-transfer dialog.
                            Event.TransferConsumed -> findNavController().navigate(R.id.action_receiveTransferFragment_to_consumedTransferDialogFragment)
                        }
                    }
                }
            }
        }
    }
}
