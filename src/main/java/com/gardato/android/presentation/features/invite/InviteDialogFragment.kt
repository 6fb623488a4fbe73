package com.gardato.android.presentation.features.invite

import androidx.compose.runtime.Composable
import app.ui.theme.AppThemeWrapper
import com.gardato.android.presentation.common.base.ExpandedComposeBottomSheetDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics

class InviteDialogFragment(firebaseAnalytics: FirebaseAnalytics) :
    ExpandedComposeBottomSheetDialogFragment(firebaseAnalytics) {

    @Composable
    override fun Content() {
        // Wrapping in AppThemeWrapper gives ScreenContent the app theme.
        AppThemeWrapper {
            ScreenContent()
        }
    }
}
