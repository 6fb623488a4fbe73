/*
 * Shows the keypad screen for a return's lock, drawn inside the app theme with a navigation
 * controller remembered across recompositions; the constructor's analytics instance goes to the
 * base fragment.
 */
package com.gardato.android.presentation.features.returns.lock

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.compose.rememberNavController
import com.gardato.android.presentation.common.base.BaseComposeFragment
import com.gardato.android.presentation.features.returns.lock.keypad.SyriLioViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.gardato.android.app.compose.screens.SyriLioScreen
import theme.AppTheme as AppThemeWrapper

class LockFragment(
    firebaseAnalytics: FirebaseAnalytics // FirebaseAnalytics provided via constructor
) : BaseComposeFragment(firebaseAnalytics) {
    /**
     * Tied to the fragment, so state such as the lock session outlives each call to Content.
     */
    private val viewModel: SyriLioViewModel by viewModels()
    @Composable
    override fun Content() {
        val navigator = rememberNavController()
        AppThemeWrapper {
            SyriLioScreen(
                navigator = navigator,
                viewModel = viewModel
            )
        }
    }
}
