package com.gardato.android.presentation.features.collection.complete.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so either variant can be placed in a Bundle or passed as a navigation argument.
 */
sealed class EvsaDexType : Parcelable {

    @Parcelize
    object AlreadyCollected : EvsaDexType() {
        @JvmField
        val CREATOR: Parcelable.Creator<AlreadyCollected> = SingletonCreator(AlreadyCollected)
    }

    @Parcelize
    object RejectPackage : EvsaDexType() {
        @JvmField
        val CREATOR: Parcelable.Creator<RejectPackage> = SingletonCreator(RejectPackage)
    }

    override fun describeContents(): Int = 0

    /** A variant has no fields: the parcel carries its class name alone, written by the caller. */
    override fun writeToParcel(parcel: Parcel, flags: Int) = Unit

    /** Reads back the one instance of a variant. */
    private class SingletonCreator<T : EvsaDexType>(private val instance: T) : Parcelable.Creator<T> {
        override fun createFromParcel(source: Parcel): T = instance

        @Suppress("UNCHECKED_CAST")
        override fun newArray(size: Int): Array<T?> =
            java.lang.reflect.Array.newInstance(instance.javaClass, size) as Array<T?>
    }
}
