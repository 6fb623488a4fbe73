/*
 * Carries the result of a location picker as a Parcelable: a chosen LocationUiModel, a
 * cancellation, or an error message. Each subtype writes its own fields and supplies a CREATOR
 * that reads them back in the same order, so writeToParcel and createFromParcel must be changed
 * together.
 */
package com.gardato.android.presentation.features.location.models

import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.ParcelCompat
import kotlinx.parcelize.Parcelize

sealed class LocationSelectionResultUiModel : Parcelable {

  @Parcelize
  data class Selected(
    val location: LocationUiModel,
  ) : LocationSelectionResultUiModel() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeParcelable(location, flags)
    }

    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<Selected> {
        // If the parcel holds a null location, requireNotNull throws IllegalArgumentException
        // instead of building a Selected with no location.
        override fun createFromParcel(parcel: Parcel): Selected = Selected(
          requireNotNull(
            ParcelCompat.readParcelable(parcel, LocationUiModel::class.java.classLoader, LocationUiModel::class.java)
          )
        )

        override fun newArray(size: Int): Array<Selected?> = arrayOfNulls(size)
      }
    }
  }

  @Parcelize
  object Canceled : LocationSelectionResultUiModel() {
    /**
     * Nothing is written, and the CREATOR returns the same object, so a Canceled result is still
     * that single instance after it is read back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = Unit

    @JvmField
    val CREATOR = object : Parcelable.Creator<Canceled> {
      override fun createFromParcel(parcel: Parcel): Canceled = Canceled

      override fun newArray(size: Int): Array<Canceled?> = arrayOfNulls(size)
    }
  }

  @Parcelize
  data class Error(val message: String) : LocationSelectionResultUiModel() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(message)
    }

    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<Error> {
        // A null string in the parcel makes requireNotNull throw.
        override fun createFromParcel(parcel: Parcel): Error = Error(requireNotNull(parcel.readString()))

        override fun newArray(size: Int): Array<Error?> = arrayOfNulls(size)
      }
    }
  }

  /**
   * Zero means no subtype carries file descriptors.
   */
  override fun describeContents(): Int = 0
}
