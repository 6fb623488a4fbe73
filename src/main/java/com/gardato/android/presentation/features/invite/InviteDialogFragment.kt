/*
 * Shows the invitation in a bottom sheet and turns the view model's OnInviting event into an
 * Android share sheet. A tap on invite calls the view model, which sends the event back. The
 * fragment collects it only while its view is started, then opens the chooser with the event's url
 * and closes the sheet.
 */
package com.gardato.android.presentation.features.invite

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.ui.invite.OnInviting
import kotlinx.coroutines.launch
import theme.AppTheme as AppThemeWrapper
import com.gardato.android.presentation.common.base.ExpandedComposeBottomSheetDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics

class InviteDialogFragment(firebaseAnalytics: FirebaseAnalytics) :
    ExpandedComposeBottomSheetDialogFragment(firebaseAnalytics) {

    private val viewModel: InviteViewModel by viewModels()

    @Composable
    override fun Content() {
        AppThemeWrapper {
            ScreenContent()
        }
    }

    /**
     * The invitation: its texts, the button that shares it and the close.
     */
    @Composable
    private fun ScreenContent() {
        InviteScreen(
            onInviteClick = viewModel::onInviteClick,
            onClose = { findNavController().navigateUp() },
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // events comes from a buffered channel, so an event sent while the view is stopped
                // waits there and is delivered once collection restarts. Event types other than
                // OnInviting are taken from the channel and ignored.
                viewModel.events.collect { event ->
                    if (event is OnInviting) {
                        share(event.url)
                    }
                }
            }
        }
    }

    /**
     * Hands the invitation's link to the app the user picks, and closes the invitation.
     */
    private fun share(url: String) {
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, url)
        // The chooser has no title. navigateUp runs right after the chooser starts, so the sheet
        // is already gone when the user returns.
        startActivity(Intent.createChooser(send, null))
        findNavController().navigateUp()
    }
}
