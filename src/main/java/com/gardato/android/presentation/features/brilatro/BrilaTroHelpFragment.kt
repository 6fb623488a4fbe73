/*
 * Shows the help screen in Compose: Content wraps it in a container and hands it this fragment,
 * through which the screen reaches the view model.
 */
package com.gardato.android.presentation.features.brilatro

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.emptybox.ScreenContent
import com.gardato.android.presentation.common.base.BaseComposeFragment
import com.google.firebase.analytics.FirebaseAnalytics
import home.presentation.mappers.ComposeErrors.ScreenContainer

class BrilaTroHelpFragment(
    firebaseAnalytics: FirebaseAnalytics
) : BaseComposeFragment(firebaseAnalytics) {

    /**
     * viewModels() creates it lazily, scoped to this fragment.
     */
    internal val viewModel: BrilaTroHelpViewModel by viewModels()

    @Composable
    override fun Content() {
        ScreenContainer {
            ScreenContent(this@BrilaTroHelpFragment)
        }
    }
}
