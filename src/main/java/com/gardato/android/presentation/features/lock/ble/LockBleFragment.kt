/*
 * Hosts the Bluetooth lock screen as a Compose fragment, exposing navigation arguments and three
 * fragment-scoped view models that the content composable reads through the fragment itself. While
 * attached, it watches the host activity's lifecycle. On every activity resume where the Bluetooth
 * status provider reports Bluetooth off, it navigates to the Bluetooth prompt. The observer is
 * registered in onAttach and removed in onDetach, so it is active only while the fragment is
 * attached.
 */
package com.gardato.android.presentation.features.lock.ble

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.navArgs
import theme.AppTheme as AppThemeWrapper
import helpers.navigateToDirection
import app.lock.navigation.LockBleFragmentArgs
import bluetooth.BluetoothStatusProvider
import bluetooth.isBluetoothDisabled
import com.gardato.android.R
import com.gardato.android.presentation.common.base.BaseComposeFragment
import com.gardato.android.presentation.features.lock.ble.notpickup.NotPickupCollectionViewModel
import com.gardato.android.presentation.features.lock.ble.open.OpenViewModel
import com.gardato.android.presentation.features.lock.ble.permission.PermissionViewModel
import com.google.firebase.analytics.FirebaseAnalytics

class LockBleFragment(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val bluetoothManagerWrapper: BluetoothStatusProvider
) : BaseComposeFragment(firebaseAnalytics) {

    val viewModel: LockBleFragmentArgs by navArgs()
    val openViewModel: OpenViewModel by viewModels()
    val notPickupViewModel: NotPickupCollectionViewModel by viewModels()
    val permissionViewModel: PermissionViewModel by viewModels()

    /**
     * Each ON_RESUME of the activity repeats the check, so the prompt opens again whenever the
     * activity resumes with Bluetooth still off.
     */
    private val lifecycleObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_RESUME && bluetoothManagerWrapper.isBluetoothDisabled) {
            showBluetoothPrompt()
        }
    }

    @Composable
    override fun Content() {
        return AppThemeWrapper {
            // Passes the fragment so the content can reach its view models and arguments.
            LockBleFragmentContent(this@LockBleFragment)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        requireActivity().lifecycle.addObserver(
            observer = lifecycleObserver
        )
    }

    override fun onDetach() {
        super.onDetach()
        requireActivity().lifecycle.removeObserver(
            observer = lifecycleObserver
        )
    }

    /**
     * Navigates to the Bluetooth enable prompt.
     */
    private fun showBluetoothPrompt() {
        navigateToDirection(ActionOnlyNavDirections(R.id.action_lock_ble_to_bluetooth))
    }
}
