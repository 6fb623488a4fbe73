package com.gardato.android.presentation.features.home.models

import android.os.Parcelable
import app.feature.state.ReturnStatus
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReturnUiModel(
    val id: String,
    val carrier: CarrierUiModel?,
    val ecommerce: EcommerceUiModel?,
    val trackingId: String?,
    val expireInHours: Long?,
    val status: ReturnStatus,
    val boxId: String?
) : Parcelable
