/*
 * Shows the subscriptions request screen in the app theme as an expanded bottom sheet, which the
 * screen closes through its onDismiss callback.
 */
package com.gardato.android.presentation.features.subscriptions

import android.os.Bundle
import androidx.compose.runtime.Composable
import com.gardato.android.presentation.common.base.ExpandedComposeBottomSheetDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import theme.AppTheme as AppThemeWrapper

class RequestSubscriptionsDialogFragment(firebaseAnalytics: FirebaseAnalytics) :
    ExpandedComposeBottomSheetDialogFragment(firebaseAnalytics) {

    @Composable
    override fun Content() {
        AppThemeWrapper {
            RequestSubscriptionsScreen(onDismiss = { dismiss() })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set after super.onCreate, so back presses and taps outside cannot cancel the sheet.
        isCancelable = false
    }
}
