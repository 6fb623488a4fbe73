/*
 * Row types for a collections list: a collection item, a header carrying an int id, and a single
 * load-more marker. Each subtype has its own CREATOR, so a row is rebuilt through the creator of
 * its concrete type. Nothing in the parcel records which subtype was written.
 */
package com.gardato.android.presentation.features.collections.models

import android.os.Parcel
import android.os.Parcelable

sealed class CollectionItemListUiModel : Parcelable {
    data class Item(val collection: CollectionUiModel) : CollectionItemListUiModel() {
        constructor(parcel: Parcel) : this(
            CollectionUiModel.CREATOR.createFromParcel(parcel)
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes the collection's fields directly with no wrapper or tag, so reading must call
            // CollectionUiModel.CREATOR on the same position, as the constructor above does.
            collection.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Item> {
            override fun createFromParcel(parcel: Parcel): Item {
                return Item(parcel)
            }

            override fun newArray(size: Int): Array<Item?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Header(val idHeader: Int) : CollectionItemListUiModel() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // A header is exactly one int, and createFromParcel reads that one int back.
            parcel.writeInt(idHeader)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Header> {
            override fun createFromParcel(parcel: Parcel): Header {
                return Header(parcel.readInt())
            }

            override fun newArray(size: Int): Array<Header?> {
                return arrayOfNulls(size)
            }
        }
    }

    object LoadMore : CollectionItemListUiModel() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes a placeholder int so the object takes up a slot in the parcel. The creator
            // reads that int and discards it, which keeps the parcel position aligned with what
            // was written.
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        @JvmField
        val CREATOR: Parcelable.Creator<LoadMore> = object : Parcelable.Creator<LoadMore> {
            override fun createFromParcel(parcel: Parcel): LoadMore {
                parcel.readInt()
                return LoadMore
            }

            override fun newArray(size: Int): Array<LoadMore?> {
                return arrayOfNulls(size)
            }
        }
    }
}
