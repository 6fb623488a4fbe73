/*
 * Pairs a required expedition id with an opened box string that defaults to null, both mapped to
 * snake_case keys.
 */
package com.gardato.android.data.features.lockers.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LockersUnassignApiModel(
    @Json(name = "opened_box")
    val openedBox: String? = null,

    @Json(name = "expedition_id")
    val expeditionId: String,
)
