/*
 * Holds the collection passed to the not-picked-up screen, read once from saved state at
 * construction; creation throws IllegalArgumentException if nothing is stored under that key.
 */
package com.gardato.android.presentation.features.lock.ble.notpickup

import androidx.lifecycle.SavedStateHandle
import app.base.SplashViewState
import com.gardato.android.presentation.features.home.models.CollectionUiModel
import com.google.firebase.analytics.FirebaseAnalytics

class NotPickupCollectionViewModel(
    private val firebaseAnalytics: FirebaseAnalytics,
    savedStateHandle: SavedStateHandle,
) : SplashViewState() {
    val collection = requireNotNull(savedStateHandle.get<CollectionUiModel>("collection"))
}
