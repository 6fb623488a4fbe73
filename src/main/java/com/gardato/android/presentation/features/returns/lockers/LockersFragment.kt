/*
 * Shows the lockers screen as a Compose fragment: the analytics instance goes to the base
 * fragment, and Content draws ScreenContent for this fragment inside the app theme.
 */
package com.gardato.android.presentation.features.returns.lockers

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.emptybox.ScreenContent
import com.gardato.android.presentation.common.base.BaseComposeFragment
import com.google.firebase.analytics.FirebaseAnalytics
import theme.AppTheme as AppThemeWrapper

class LockersFragment(firebaseAnalytics: FirebaseAnalytics) : BaseComposeFragment(firebaseAnalytics) {

    /**
     * Created lazily on first read and kept in this fragment's ViewModelStore, so it outlives
     * configuration changes.
     */
    val viewModel: LockersViewModel by viewModels()

    @Composable
    override fun Content() {
        AppThemeWrapper {
            ScreenContent(this)
        }
    }

}
