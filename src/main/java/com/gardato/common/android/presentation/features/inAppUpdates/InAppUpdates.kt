package com.gardato.common.android.presentation.features.inAppUpdates

import app.update2.InAppUpdateObserver

/** A screen's in-app updates, as InAppUpdatesDelegate provides them. */
typealias InAppUpdates = InAppUpdateObserver
