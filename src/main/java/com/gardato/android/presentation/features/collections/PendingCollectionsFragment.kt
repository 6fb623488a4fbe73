package com.gardato.android.presentation.features.collections

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.gardato.android.R
import com.gardato.android.presentation.common.base.BaseComposeFragment
import com.gardato.common.android.presentation.features.inAppUpdates.InAppUpdates
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import extensions.showSnackbar
import inappupdates.InAppUpdatesDelegate
import kotlinx.coroutines.launch
import screens.PendingCollectionsFragmentScreen
import theme.AppTheme
import zendesk.android.Zendesk
import zendesk.android.events.ZendeskEvent
import zendesk.android.events.ZendeskEventListener
import zendesk.android.pageviewevents.PageView

class PendingCollectionsFragment(
    inAppUpdatesAssistedFactory: InAppUpdates.AssistedFactory,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val zendesk: Zendesk
): BaseComposeFragment(firebaseAnalytics) {

    private val viewModel by viewModels<PendingCollectionsFragmentViewModel>()

    private var currentSnackbar: Snackbar? = null

    private val inAppUpdates: InAppUpdates by InAppUpdatesDelegate(
        fragment = this,
        inAppUpdatesAssistedFactory = inAppUpdatesAssistedFactory,
        callback = ::onFlexibleUpdateDownloaded
    )

    private val zendeskEventListener = object : ZendeskEventListener {
        override fun onEvent(zendeskEvent: ZendeskEvent) {
            when (zendeskEvent) {
                is ZendeskEvent.UnreadMessageCountChanged -> {
                    // Only unread-count changes are handled; every other Zendesk event is ignored.
                    viewModel.setHasPackages(zendeskEvent.currentUnreadCount)
                }
            }
        }
    }

    private fun onFlexibleUpdateDownloaded(onUpdateDownloaded: () -> Unit) {
        // Only offer the restart while the screen is visible
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            // The snackbar is kept so onStop can dismiss it, because LENGTH_INDEFINITE never hides
            // on its own.
            currentSnackbar = view?.showSnackbar(
                getString(R.string.update_ready_to_install),
                getString(R.string.restart),
                Snackbar.LENGTH_INDEFINITE
            ) { onUpdateDownloaded() }
        }
    }

    @Composable
    override fun Content() {
        AppTheme {
            PendingCollectionsFragmentScreen(
                state = viewModel,
                onSearch = { viewModel.filterByText(it) },
                onToggleSelection = { viewModel.toggleOption(it) },
                onSelect = { viewModel.selectAll() },
                onCollect = {
                    findNavController().navigate(it)
                    viewModel.resetState()
                },
                onDismiss = { viewModel.resetState() },
                onOpenMessaging = { openMessaging() },
            )
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadPage(refresh = true)
    }

    override fun onStart() {
        super.onStart()

        // Registered in onStart and removed in onStop, so unread-count updates arrive only while
        // the fragment is started.
        zendesk.addEventListener(zendeskEventListener)
    }

    override fun onStop() {
        super.onStop()

        // Dismiss snackbar when leaving
        currentSnackbar?.dismiss()
        // Cleared so a later onStop does not dismiss a snackbar that is already gone.
        currentSnackbar = null

        // Stop listening to Zendesk events
        zendesk.removeEventListener(zendeskEventListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lifecycle.addObserver(inAppUpdates)

        setFragmentResultListener("RESULT_COLLECTION_INCIDENT") { _, _ ->
            viewModel.loadPage(true)
        }
        setFragmentResultListener("RESULT_REFRESH_ASKED") { _, _ ->
            viewModel.loadPage(true)
        }

        with(viewModel) {
            // These collectors run in viewModelScope, so they outlive this view and stop only when
            // the view model is cleared, not on view destruction.
            viewModelScope.launch(viewModel.dispatcher) { collectUiState() }
            viewModelScope.launch(viewModel.dispatcher) { collectEvents() }
        }

        // Set initial unread messages count
        viewModel.setHasPackages(zendesk.messaging.unreadMessageCount)
    }

    private fun openMessaging() {
        zendesk.sendPageView(
            PageView("", viewModel.campaign ?: ""),
            {},
            {}
        )
        // Messaging opens whatever the page view's outcome, since both callbacks do nothing.
        zendesk.messaging.showMessaging(requireContext())
    }

}
