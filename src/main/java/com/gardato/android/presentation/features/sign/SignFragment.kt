package com.gardato.android.presentation.features.sign

import androidx.compose.runtime.Composable
import app.emptybox.ScreenContent
import com.gardato.android.presentation.common.base.BaseComposeFragment
import com.google.firebase.analytics.FirebaseAnalytics
import theme.AppTheme as AppThemeWrapper

class SignFragment(firebaseAnalytics: FirebaseAnalytics) : BaseComposeFragment(firebaseAnalytics) {

    @Composable
    override fun Content() {
        // The theme wrapper must enclose ScreenContent so the screen is styled with the app theme.
        AppThemeWrapper {
            ScreenContent(this)
        }
    }

}
