package com.gardato.android.presentation.features.offline

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.emptybox.ScreenContent
import com.gardato.android.presentation.common.base.BaseComposeFragment
import com.google.firebase.analytics.FirebaseAnalytics
import theme.AppTheme as AppThemeWrapper

class OfflineFragment(
    firebaseAnalytics: FirebaseAnalytics
) : BaseComposeFragment(firebaseAnalytics) {

    /**
     * Created lazily on first access and scoped to this fragment.
     */
    internal val viewModel: OfflineViewModel by viewModels()

    @Composable
    override fun Content() {
        AppThemeWrapper {
            // Wrapping in AppThemeWrapper gives ScreenContent the app theme.
            ScreenContent(this@OfflineFragment)
        }
    }

    /**
     * The connection is back: tells the screen below, the splash, through its saved state under
     * "offline_result", and goes back to it.
     */
    internal fun onOnline() {
        val navController = findNavController()
        navController.previousBackStackEntry?.savedStateHandle?.set("offline_result", true)
        navController.navigateUp()
    }
}
