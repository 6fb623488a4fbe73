/*
 * Data-layer status set, without the API enum's RETURNED and UNKNOWN.
 */
package com.gardato.android.data.features.collections.models

enum class CollectionStatusDataModel {
  PENDING,
  EXPIRED,
  FINISHED,
  ERROR,
  EMPTY_RETRIEVAL
}
