package com.gardato.android.presentation.features.nps

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.emptybox.ScreenContent
import com.gardato.android.presentation.common.base.BaseComposeFragment
import com.google.firebase.analytics.FirebaseAnalytics
import ui.ScreenContainer
import xc.a_2

class NpsFragment(
    reviewManager: a_2,
    firebaseAnalytics: FirebaseAnalytics
) : BaseComposeFragment(firebaseAnalytics) {

    /**
     * Created lazily on first access and scoped to this fragment.
     */
    private val viewModel: NpsViewModel by viewModels()

    @Composable
    override fun Content() {
        ScreenContainer {
            // The shared ScreenContent receives this fragment inside ScreenContainer.
            ScreenContent(this@NpsFragment)
        }
    }
}
