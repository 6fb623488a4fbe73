/*
 * Pairs a collection id with an integer score, with no checks.
 */
package com.gardato.android.data.features.collections.models

data class CollectionReviewDataModel(
  val collectionId: Long,
  val score: Int,
)
