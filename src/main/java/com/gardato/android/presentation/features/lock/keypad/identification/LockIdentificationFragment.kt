/*
 * Hosts the lock identification screen in Compose inside the app's theme, passing the screen this
 * fragment and a fragment-scoped view model.
 */
package com.gardato.android.presentation.features.lock.keypad.identification

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.barcode.BarcodeConfig
import com.gardato.android.presentation.common.base.BaseComposeFragment
import com.google.firebase.analytics.FirebaseAnalytics
import theme.AppTheme as ComposeErrors

class LockIdentificationFragment(
    val barcodeConfig: BarcodeConfig,
    firebaseAnalytics: FirebaseAnalytics
) : BaseComposeFragment(firebaseAnalytics) {

    /**
     * Scoped to this fragment, so the view model survives configuration changes and its
     * SavedStateHandle is seeded from the fragment's arguments.
     */
    private val viewModel: LockIdentificationViewModel by viewModels()

    @Composable
    override fun Content() {
        ComposeErrors {
            LockIdentificationScreen(viewModel, this)
        }
    }
}
