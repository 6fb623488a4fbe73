package com.gardato.android.presentation.features.history

import androidx.compose.runtime.Composable
import com.gardato.android.presentation.common.base.BaseComposeFragment
import com.google.firebase.analytics.FirebaseAnalytics
import theme.AppTheme

/**
 * Hosts the history screen. This fragment binds no view model.
 */
class HistoryFragment(private val firebaseAnalytics: FirebaseAnalytics) : BaseComposeFragment(firebaseAnalytics) {

    @Composable
    override fun Content() {
        AppTheme {
            HistoryScreen()
        }
    }

}
