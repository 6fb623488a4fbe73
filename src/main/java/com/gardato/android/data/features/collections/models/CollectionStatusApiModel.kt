/*
 * Maps collection status strings read from JSON onto enum constants through Moshi's @Json names.
 */
package com.gardato.android.data.features.collections.models

import com.squareup.moshi.Json

enum class CollectionStatusApiModel {
  @Json(name = "pending")
  PENDING,
  @Json(name = "expired")
  EXPIRED,
  /**
   * The JSON name "return" maps to RETURNED, not to a constant spelled the same.
   */
  @Json(name = "return")
  RETURNED,
  @Json(name = "finished")
  FINISHED,
  @Json(name = "error")
  ERROR,
  @Json(name = "empty_retrieval")
  EMPTY_RETRIEVAL,
  @Json(name = "")
  UNKNOWN
}
