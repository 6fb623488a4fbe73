package com.gardato.android.presentation.features.collection.complete

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.gardato.android.presentation.common.base.BaseComposeFragment
import com.google.firebase.analytics.FirebaseAnalytics
import container.ScreenContainer

class EvsaDexFragment(
    firebaseAnalytics: FirebaseAnalytics
) : BaseComposeFragment(firebaseAnalytics) {

    private val viewModel: EvsaDexViewModel by viewModels()

    @Composable
    override fun Content() {
        // This screen is wrapped in ScreenContainer rather than AppTheme, unlike the account
        // screens.
        ScreenContainer {
            EvsaDexScreen(viewModel)
        }
    }
}
