package com.gardato.android.presentation.features.lock.ble.permission

import com.gardato.android.presentation.features.home.models.CollectionUiModel

/** What stands between the user and the opening by Bluetooth. */
enum class BleAvailability {
    PERMISSIONS_REQUIRED,
    DISABLED,
    UNSUPPORTED,
}

/** The permission step's screen: checking, Bluetooth allowed, Bluetooth off, or no Bluetooth at all. */
sealed interface BlePermissionUiState
data object BleInitialState : BlePermissionUiState
data object BlePermissionGranted : BlePermissionUiState
data object BleDisabledState : BlePermissionUiState
data object BleUnavailableState : BlePermissionUiState

/** What the permission step asks its screen to do once. */
sealed interface BlePermissionEvent
data class BleLocationPermissionEvent(val collection: CollectionUiModel) : BlePermissionEvent
data class BleContinueEvent(val collection: CollectionUiModel) : BlePermissionEvent
data object BleRequestPermission : BlePermissionEvent
