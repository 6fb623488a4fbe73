/*
 * Holds the two parcelable results of the in-progress collection flow, and each one wraps one
 * CollectionUiModel. Both subclasses parcel by deferring fully to the wrapped collection.
 * writeToParcel writes only the collection's fields, and CREATOR reads them back through
 * CollectionUiModel.CREATOR. No subclass tag is written, so whoever reads the parcel must already
 * know which subclass to expect.
 */
package com.gardato.android.presentation.features.home.inprogress.model

import android.os.Parcel
import android.os.Parcelable
import com.gardato.android.presentation.features.collections.models.CollectionUiModel

internal sealed class InProgressCollectionResultUiModel : Parcelable {

    internal class GoToCollect(internal val collection: CollectionUiModel) : InProgressCollectionResultUiModel() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            collection.writeToParcel(parcel, flags)
        }

        /**
         * Named CREATOR so Android's Parcelable lookup finds it as the static field on
         * GoToCollect.
         */
        companion object CREATOR : Parcelable.Creator<GoToCollect> {

            override fun createFromParcel(parcel: Parcel): GoToCollect {
                return GoToCollect(CollectionUiModel.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<GoToCollect?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same parcel layout as GoToCollect, so for the same collection both results write identical
     * data.
     */
    internal class UserHavePackage(internal val collection: CollectionUiModel) : InProgressCollectionResultUiModel() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            collection.writeToParcel(parcel, flags)
        }

        companion object CREATOR : Parcelable.Creator<UserHavePackage> {
            override fun createFromParcel(parcel: Parcel): UserHavePackage {
                return UserHavePackage(CollectionUiModel.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<UserHavePackage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
