package com.gardato.android.presentation.features.collection.complete.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so either variant can be placed in a Bundle or passed as a navigation argument.
 */
sealed class EvsaDexType : Parcelable {

    @Parcelize
    object AlreadyCollected : EvsaDexType()

    @Parcelize
    object RejectPackage : EvsaDexType()
}
