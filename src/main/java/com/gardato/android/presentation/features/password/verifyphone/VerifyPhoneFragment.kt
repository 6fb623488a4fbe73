/*
 * Shows the phone-verification screen as a Compose fragment: Content wraps ScreenContent in
 * ComposeErrors.ScreenContainer and passes the fragment itself in, so the screen can reach the
 * view model below.
 */
package com.gardato.android.presentation.features.password.verifyphone

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.emptybox.ScreenContent
import com.gardato.android.presentation.common.base.BaseComposeFragment
import com.google.firebase.analytics.FirebaseAnalytics
import home.presentation.mappers.ComposeErrors
import kotlin.contracts.ExperimentalContracts

@ExperimentalContracts
class VerifyPhoneFragment(firebaseAnalytics: FirebaseAnalytics) :
    BaseComposeFragment(firebaseAnalytics) {
    /**
     * Scoped to this fragment through viewModels() and created lazily on first access, so it lasts
     * as long as the fragment's view model store.
     */
    internal val viewModel: VerifyPhoneViewModel by viewModels()

    @Composable
    override fun Content() {
        ComposeErrors.ScreenContainer { ScreenContent(fragment = this) }
    }

    override fun getScreenSuffix(): String = "settings"
}
