package com.gardato.android.presentation.features.location.models

import app.location.model.LocationAction

/**
 * Action for when a new location gets selected
 */
data class LocationSelected(
    val selected: LocationUiModel.Location
) : LocationAction()
