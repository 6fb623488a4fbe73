package com.gardato.android.presentation.features.password.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable with a null default so screens can fill it step by step. Parcelize lets
 * it travel through saved state.
 */
@Parcelize
data class SetupAccountInfoModel(
  val acceptsCommunications: Boolean? = null,
  val acceptsThirdPartyCommunications: Boolean? = null,
  val acceptsTermsAndConditions: Boolean? = null,
  val locationId: Long? = null,
  val addressLine: String? = null,
  val fullName: String? = null,
  val phoneNumber: String? = null,
  val email: String? = null,
  val password: String? = null,
  val verificationCode: String? = null,
  val campaign: String? = null,
) : Parcelable
