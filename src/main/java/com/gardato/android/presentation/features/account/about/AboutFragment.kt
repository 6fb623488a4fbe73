/*
 * Shows the about screen in the app theme as a Compose fragment; the analytics instance goes only
 * to the base class.
 */
package com.gardato.android.presentation.features.account.about

import androidx.compose.runtime.Composable
import theme.AppTheme
import com.gardato.android.presentation.common.base.BaseComposeFragment
import com.google.firebase.analytics.FirebaseAnalytics

class AboutFragment(
    firebaseAnalytics: FirebaseAnalytics
): BaseComposeFragment(firebaseAnalytics) {

    @Composable
    override fun Content() {
        AppTheme {
            AboutScreen()
        }
    }

}
