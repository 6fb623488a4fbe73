package com.gardato.android.presentation.features.offline

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.emptybox.ScreenContent
import com.gardato.android.presentation.common.base.BaseComposeFragment
import com.google.firebase.analytics.FirebaseAnalytics
import theme.AppThemeWrapper

class OfflineFragment(
    firebaseAnalytics: FirebaseAnalytics
) : BaseComposeFragment(firebaseAnalytics) {

    /**
     * Created lazily on first access and scoped to this fragment.
     */
    private val viewModel: OfflineViewModel by viewModels()

    @Composable
    override fun Content() {
        AppThemeWrapper {
            // Wrapping in AppThemeWrapper gives ScreenContent the app theme.
            ScreenContent(this@OfflineFragment)
        }
    }
}
