/*
 * Locker with its size, codes, open state and one lock; every field is non-null, unlike most of
 * LockApiModel's fields.
 */
package com.gardato.android.data.features.lockers.models

import Pe.o_2
import Pe.t_2

@t_2(generateAdapter = true)
data class LockerApiModel(
    @param:o_2(name = "id") val id: Long,
    @param:o_2(name = "size") val size: Int,
    @param:o_2(name = "location_code") val locationCode: String,
    @param:o_2(name = "code") val code: String,
    @param:o_2(name = "is_open") val isOpen: Boolean,
    @param:o_2(name = "lock") val lock: LockApiModel
)
