/*
 * Holds one nullable action string, with no other data.
 */
package com.gardato.android.data.features.collections.models

data class IncidentInfoDataModel(
  val action: String?,
)
