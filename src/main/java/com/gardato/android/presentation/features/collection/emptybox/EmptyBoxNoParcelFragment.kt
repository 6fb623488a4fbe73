/*
 * Shows the no-parcel screen: the navigation arguments are read lazily and handed as they are to
 * ActionButtons inside AppTheme.
 */
package com.gardato.android.presentation.features.collection.emptybox

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.navArgs
import com.gardato.android.presentation.common.base.BaseComposeFragment
import com.google.firebase.analytics.FirebaseAnalytics
import app.emptybox.EmptyBoxNoParcelFragmentArgs
import theme.AppTheme

class EmptyBoxNoParcelFragment(
    firebaseAnalytics: FirebaseAnalytics,
) : BaseComposeFragment(firebaseAnalytics) {

    /**
     * navArgs reads the fragment's arguments bundle on first access, so the arguments must be set
     * before Content runs.
     */
    private val args: EmptyBoxNoParcelFragmentArgs by navArgs()

    @Composable
    override fun Content() {
        AppTheme {
            ActionButtons(args)
        }
    }
}
