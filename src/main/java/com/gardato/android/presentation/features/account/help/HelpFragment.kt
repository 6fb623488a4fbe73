/*
 * Shows the help screen in the app theme as a Compose fragment; the analytics instance goes only
 * to the base class.
 */
package com.gardato.android.presentation.features.account.help

import androidx.compose.runtime.Composable
import theme.AppTheme
import com.gardato.android.presentation.common.base.BaseComposeFragment
import com.google.firebase.analytics.FirebaseAnalytics

class HelpFragment(
    firebaseAnalytics: FirebaseAnalytics
): BaseComposeFragment(firebaseAnalytics) {

    @Composable
    override fun Content() {
        AppTheme {
            HelpScreen()
        }
    }

}
