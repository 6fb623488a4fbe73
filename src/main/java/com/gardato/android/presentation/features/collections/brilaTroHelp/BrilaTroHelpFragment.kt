/*
 * Shows the help screen as a Compose fragment, wrapping it in the app theme and handing it the
 * view model plus the fragment's own handlers for back, calling, settings, retry and phone
 * submission.
 */
package com.gardato.android.presentation.features.collections.brilaTroHelp

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels

import com.gardato.android.presentation.common.base.BaseComposeFragment
import com.gardato.android.presentation.features.collections.brilaTroHelp.compose.BrilaTroHelpViewModel
import com.google.firebase.analytics.FirebaseAnalytics

import noparcelshelp.BrilaTroHelpScreen

import theme.AppTheme

class BrilaTroHelpFragment(
    firebaseAnalytics: FirebaseAnalytics,
) : BaseComposeFragment(firebaseAnalytics) {

    /**
     * Scoped to this fragment, so the loaded phone state survives configuration changes.
     */
    private val viewModel: BrilaTroHelpViewModel by viewModels()

    @Composable
    override fun Content() {
        AppTheme {
            BrilaTroHelpScreen(
                viewModel = viewModel,
                onBack = ::OnBack,
                onCallHelp = ::OnCallHelp,
                onOpenSettings = ::OnOpenSettings,
                onRetry = ::OnRetry,
                onPhoneSubmit = ::OnPhoneSubmit
            )
        }
    }
}
