package com.gardato.android.data.features.returns.models.data

import java.time.LocalDateTime

/**
 * Raised for an expired return claim, carrying its expiry time.
 */
data class ReturnClaimExpiredDataException(
    val expired: LocalDateTime
) : RuntimeException()
