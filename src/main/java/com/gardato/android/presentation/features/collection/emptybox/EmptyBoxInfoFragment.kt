/*
 * Shows the empty-box information screen: ScreenContent is drawn inside AppTheme with this
 * fragment's view model, and the analytics instance goes on to the base class.
 */
package com.gardato.android.presentation.features.collection.emptybox

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.gardato.android.presentation.common.base.BaseComposeFragment
import com.google.firebase.analytics.FirebaseAnalytics
import theme.AppTheme

class EmptyBoxInfoFragment(
    private val firebaseAnalytics: FirebaseAnalytics,
) : BaseComposeFragment(firebaseAnalytics) {

    /**
     * viewModels() creates the view model lazily on first access and keeps it across configuration
     * changes.
     */
    private val viewModel: EmptyBoxInfoViewModel by viewModels()

    @Composable
    override fun Content() {
        AppTheme {
            ScreenContent(viewModel)
        }
    }
}
