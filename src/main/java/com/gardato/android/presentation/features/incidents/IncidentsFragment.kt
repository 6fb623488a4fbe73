/*
 * Shows the incidents screen inside the app theme and keeps a Zendesk event listener attached
 * while the fragment is started. The listener is built once with this fragment and is added in
 * onStart and removed in onStop, so it gets Zendesk events only between those two calls.
 */
package com.gardato.android.presentation.features.incidents

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import incidents.IncidentsZendeskListener
import theme.AppTheme
import com.gardato.android.presentation.common.base.BaseComposeFragment
import com.google.firebase.analytics.FirebaseAnalytics
import zendesk.android.Zendesk

class IncidentsFragment(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val zendesk: Zendesk
) : BaseComposeFragment(firebaseAnalytics) {

    private val viewModel: IncidentsViewModel by viewModels()

    private val eventListener = IncidentsZendeskListener(this)

    @Composable
    override fun Content() {
        AppTheme {
            IncidentsScreen(this)
        }
    }

    override fun onStart() {
        super.onStart()
        // Must stay paired with the removal in onStop, which takes off this same listener
        // instance.
        zendesk.addEventListener(eventListener)
    }

    override fun onStop() {
        super.onStop()
        zendesk.removeEventListener(eventListener)
    }
}
