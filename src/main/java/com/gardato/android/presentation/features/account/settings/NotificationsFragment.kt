/*
 * Shows the notification settings screen inside AppTheme, handing this fragment to it, while the
 * analytics instance goes to the base compose fragment.
 */
package com.gardato.android.presentation.features.account.settings

import androidx.compose.runtime.Composable
import com.gardato.android.presentation.common.base.BaseComposeFragment
import com.google.firebase.analytics.FirebaseAnalytics
import theme.AppTheme

class NotificationsFragment(
    firebaseAnalytics: FirebaseAnalytics
) : BaseComposeFragment(firebaseAnalytics) {

    @Composable
    override fun Content() {
        AppTheme {
            NotificationsScreen(this@NotificationsFragment)
        }
    }
}
