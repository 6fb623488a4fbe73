/*
 * Compose fragment for a return's detail: Content wraps ScreenContent in
 * ComposeErrors.ScreenContainer, and DetailViewModel is scoped to this fragment and created lazily
 * on first use.
 */
package com.gardato.android.presentation.features.returns.detail

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.gardato.android.presentation.common.base.BaseComposeFragment
import com.google.firebase.analytics.FirebaseAnalytics
import home.presentation.mappers.ComposeErrors

class DetailFragment(
    firebaseAnalytics: FirebaseAnalytics
) : BaseComposeFragment(firebaseAnalytics) {

    val viewModel: DetailViewModel by viewModels()

    @Composable
    override fun Content() {
        ComposeErrors.ScreenContainer {
            app.emptybox.ScreenContent(fragment = this)
        }
    }
}
