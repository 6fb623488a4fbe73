/*
 * Hosts the open-lock screen in Compose and takes the results that other screens leave in this
 * destination's saved state. On each resume of the back stack entry, an observer removes the
 * stuck-package flag and the auto-fix answer, so each is handled once. It passes them to the view
 * model as a reopen or as an auto-fix result. A second observer drops the first one when the view
 * is destroyed.
 */
package com.gardato.android.presentation.features.lock.keypad.open

import androidx.navigation.fragment.findNavController
import app.domain.OpeningReason
import com.gardato.android.presentation.features.lock.keypad.openboxstuckpackage.RESULT_PACKAGE_STUCK
import com.gardato.android.presentation.features.lock.keypad.autofix.RESULT_AUTO_FIX
import app.autofix.AutoFixOption
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.gardato.android.R
import com.gardato.android.presentation.common.base.BaseComposeFragment
import com.google.firebase.analytics.FirebaseAnalytics
import theme.AppTheme as ScreenContent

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

        // getBackStackEntry throws IllegalArgumentException when openLockFragment is not on the
        // back stack, so this screen must be shown as that destination.
        val backStackEntry = findNavController().getBackStackEntry(R.id.openLockFragment)

        // Back from the stuck package's dialog, the door is opened again.
        val entryObserver = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME && backStackEntry.savedStateHandle.remove<Boolean>(RESULT_PACKAGE_STUCK) == true) {
                // Only a stored true reopens the door; false or no value does nothing.
                viewModel.reopen(OpeningReason.REOPEN)
            }
            // Back from the auto fix, with the answer picked.
            if (event == Lifecycle.Event.ON_RESUME) {
                // valueOf throws IllegalArgumentException if the stored string names no
                // AutoFixOption.
                backStackEntry.savedStateHandle.remove<String>(RESULT_AUTO_FIX)?.let { viewModel.onAutoFixResult(AutoFixOption.valueOf(it)) }
            }
        }
        backStackEntry.lifecycle.addObserver(entryObserver)

        // Detach the back stack observer together with the view
        viewLifecycleOwner.lifecycle.addObserver(
            LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    backStackEntry.lifecycle.removeObserver(entryObserver)
                }
            }
        )

    }

    companion object {
        const val INITIAL_STATE = 0
    }

}
