/*
 * Shows the detail screen for one collection. Content wraps Screen in AppTheme and passes it the
 * view model plus this fragment's member functions as callbacks for navigation, calls, the locker,
 * messaging apps, support, refresh and the weight and measures dialogs. The FirebaseAnalytics
 * passed to the constructor goes straight to the base fragment.
 */
package com.gardato.android.presentation.features.collections.detail

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.gardato.android.presentation.common.base.BaseComposeFragment
import com.google.firebase.analytics.FirebaseAnalytics
import screen.Screen
import theme.AppTheme

class DetailCollectionFragment(firebaseAnalytics: FirebaseAnalytics) : BaseComposeFragment(firebaseAnalytics) {

    /**
     * viewModels() creates the view model lazily on first access and keeps it scoped to this
     * fragment.
     */
    val viewModel: DetailCollectionViewModel by viewModels()

    @Composable
    override fun Content() {
        AppTheme {
            Screen(
                vm = viewModel,
                getNavigatorTransaction = ::getNavigatorTransaction,
                onBack = ::onBack,
                onCallCarrier = ::onCallCarrier,
                onOpenLocker = ::onOpenLocker,
                onOpenSMSApp = ::onOpenSMSApp,
                onOpenWhatsAppApp = ::onOpenWhatsAppApp,
                onContactSupport = ::onContactSupport,
                onRefresh = ::onRefresh,
                onShowWeightDialog = ::onShowWeightDialog,
                onShowMeasuresDialog = ::onShowMeasuresDialog
            )
        }
    }

    companion object {
        const val INDEX = 0
    }
}
