package com.gardato.android.presentation.features.location.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Location screen models
 *
 */
sealed class LocationUiModel : Parcelable {
    @Parcelize
    data object Search : LocationUiModel()

    @Parcelize
    data object LeadCreation : LocationUiModel()

    /**
     * Only this variant carries data; locationAddressId may be null while code and address are
     * always present.
     */
    @Parcelize
    data class Location(
        val id: Long,
        val locationAddressId: String?,
        val code: String,
        val address: AddressUiModel
    ) : LocationUiModel()
}
