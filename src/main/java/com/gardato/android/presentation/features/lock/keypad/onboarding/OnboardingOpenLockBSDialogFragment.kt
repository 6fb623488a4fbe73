/*
 * Shows the keypad onboarding screen in an expanded bottom sheet, with its Compose content drawn
 * inside the app theme.
 */
package com.gardato.android.presentation.features.lock.keypad.onboarding

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.gardato.android.presentation.common.base.ExpandedComposeBottomSheetDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import theme.AppTheme as ScreenContent

class OnboardingOpenLockBSDialogFragment(
    firebaseAnalytics: FirebaseAnalytics
) : ExpandedComposeBottomSheetDialogFragment(
    firebaseAnalytics
) {

    /**
     * Scoped to this fragment and created lazily on first access, which happens from Content.
     */
    val viewModel: OnboardingOpenLockViewModel by viewModels()

    @Composable
    override fun Content() {
        ScreenContent {
            OnboardingOpenLockScreen(viewModel)
        }
    }

}
