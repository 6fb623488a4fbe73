/*
 * Shows the NPS survey in Compose inside a container and hands the screen this fragment, which
 * also offers close for leaving the survey.
 */
package com.gardato.android.presentation.features.nps

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.emptybox.ScreenContent
import com.gardato.android.presentation.common.base.BaseComposeFragment
import com.google.firebase.analytics.FirebaseAnalytics
import home.presentation.mappers.ComposeErrors.ScreenContainer
import xc.a_2

class NpsFragment(
    reviewManager: a_2,
    firebaseAnalytics: FirebaseAnalytics
) : BaseComposeFragment(firebaseAnalytics) {

    internal val viewModel: NpsViewModel by viewModels()

    @Composable
    override fun Content() {
        ScreenContainer {
            ScreenContent(this@NpsFragment)
        }
    }

    /** The survey is over: goes back to the screen that opened it. */
    internal fun close() {
        // isAdded guards findNavController, which throws when the fragment has no host, so a close
        // that arrives after detach is dropped.
        if (isAdded) {
            findNavController().navigateUp()
        }
    }
}
