/*
 * Shows the returns screen by drawing ReturnsContent inside CitiboxTheme, handing it this
 * fragment's ReturnsViewModel and an actions object, while analytics go to the base fragment.
 */
package com.gardato.android.presentation.features.collections.returns

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.gardato.android.presentation.common.base.BaseComposeFragment
import com.google.firebase.analytics.FirebaseAnalytics
import returnsui.ReturnsActions
import returnsui.ReturnsContent
import theme.CitiboxTheme

internal class ReturnsFragment(
    firebaseAnalytics: FirebaseAnalytics,
) : BaseComposeFragment(firebaseAnalytics) {

    private val viewModel by viewModels<ReturnsViewModel>()

    @Composable
    override fun Content() {
        CitiboxTheme {
            ReturnsContent(
                viewModel,
                actions(),
            )
        }
    }

    /**
     * Makes a new ReturnsActions object on every call, so each recomposition of Content passes a
     * fresh instance.
     */
    private fun actions() = object : ReturnsActions {

    }
}
