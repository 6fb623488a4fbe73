/*
 * Shows the maintenance screen in Compose inside the app theme and hands it this fragment. The
 * navigation arguments are held in a lazily read property.
 */
package com.gardato.android.presentation.features.maintenance

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.navArgs
import app.emptybox.ScreenContent
import app.maintenance.MaintenanceFragmentArgs
import com.gardato.android.presentation.common.base.BaseComposeFragment
import com.google.firebase.analytics.FirebaseAnalytics
import theme.AppTheme as AppThemeWrapper

class MaintenanceFragment(
    firebaseAnalytics: FirebaseAnalytics
) : BaseComposeFragment(firebaseAnalytics) {

    /**
     * navArgs() reads the fragment's arguments on first access and throws if there are none.
     */
    internal val viewModel: MaintenanceFragmentArgs by navArgs()

    @Composable
    override fun Content() {
        AppThemeWrapper {
            ScreenContent(this@MaintenanceFragment)
        }
    }
}
