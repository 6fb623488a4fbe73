/*
 * Maps the transaction state strings in JSON onto enum constants. The @Json names, not the
 * constant names, are what gets read and written.
 */
package com.gardato.android.data.features.collections.models

import com.squareup.moshi.Json

enum class TransactionStateApiModel {
    @Json(name = "in_locker")
    IN_LOCKER,

    @Json(name = "to_central")
    PENDING_RETURN,

    @Json(name = "return")
    RETURNED,

    @Json(name = "finished")
    FINISHED,

    @Json(name = "error")
    ERROR,

    @Json(name = "")
    UNKNOWN,
}
