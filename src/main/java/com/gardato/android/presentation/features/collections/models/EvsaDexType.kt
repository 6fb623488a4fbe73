package com.gardato.android.presentation.features.collections.models

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Two parcelable singleton cases, so either can be placed in a Bundle.
 */
sealed class EvsaDexType: Parcelable {
    @Parcelize
    object AlreadyCollected: EvsaDexType()
    @Parcelize
    object RejectPackage: EvsaDexType()
}
