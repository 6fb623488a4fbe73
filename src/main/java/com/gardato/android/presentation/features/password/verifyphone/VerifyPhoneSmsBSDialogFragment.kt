/*
 * Shows the same kind of Compose content as a bottom sheet dialog, wrapping ScreenContent in
 * ComposeErrors.ScreenContainer with the dialog passed in. Its view model is a CheckPhoneViewModel
 * rather than a VerifyPhoneViewModel, scoped to this dialog and created on first access.
 */
package com.gardato.android.presentation.features.password.verifyphone

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.gardato.android.presentation.common.base.ExpandedComposeBottomSheetDialogFragment
import com.gardato.android.presentation.features.password.checkphone.CheckPhoneViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import home.presentation.mappers.ComposeErrors

class VerifyPhoneSmsBSDialogFragment(firebaseAnalytics: FirebaseAnalytics) :
    ExpandedComposeBottomSheetDialogFragment(firebaseAnalytics) {
    internal val viewModel: CheckPhoneViewModel by viewModels()

    @Composable
    override fun Content() {
        ComposeErrors.ScreenContainer { app.emptybox.ScreenContent(fragment = this) }
    }

    override fun getScreenSuffix(): String = "settings"
}
