package com.gardato.android.presentation.features.lock.keypad.open

import Q2.d_2
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.gardato.android.R
import com.gardato.android.presentation.common.base.BaseComposeFragment
import com.google.firebase.analytics.FirebaseAnalytics
import app.emptybox.ScreenContent

class OpenLockFragment(
    firebaseAnalytics: FirebaseAnalytics
) : BaseComposeFragment(
    firebaseAnalytics
) {

    val viewModel: OpenLockViewModel by viewModels()

    @Composable
    override fun Content() {
        ScreenContent {
            OpenLockScreen(viewModel)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The back stack entry's lifecycle is longer than the view's, so anything added to it must
        // be removed by hand.
        val backStackEntry = d_2.j(this).f(R.id.openLockFragment)

        val entryObserver = LifecycleEventObserver { _, _ -> }
        // The observer is kept in a variable because removal needs the same instance that was
        // added.
        backStackEntry.M.addObserver(entryObserver)

        // Detach the back stack observer together with the view
        viewLifecycleOwner.lifecycle.addObserver(
            LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    backStackEntry.M.removeObserver(entryObserver)
                }
            }
        )

    }

    companion object {
        const val INITIAL_STATE = 0
    }

}
