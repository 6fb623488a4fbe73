/*
 * Unchecked error that carries the time the return claim expired.
 */
package com.gardato.android.domain.features.returns.models

import java.time.LocalDateTime

public data class ReturnClaimExpiredDomainException(
  public val expired: LocalDateTime,
) : RuntimeException()
