/*
 * Holds whether maintenance is active and its optional estimated end.
 */
package maintenance

import java.time.LocalDateTime

data class MaintenanceDomainModel(
    val active: Boolean,
    val estimatedEndingDate: LocalDateTime?
)
