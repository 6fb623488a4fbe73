/*
 * Bundles what is needed to open a lock for a collection: the control method and info, the reason,
 * and the attempt count.
 */
package app.collections

import app.domain.OpeningReason
import com.gardato.android.domain.features.lockers.models.LockControlMethodDomainModel

data class OpenLockParams(
    val collectionId: Long,
    val controlMethod: LockControlMethodDomainModel,
    val controlInfo: String,
    val openingReason: OpeningReason,
    val attempts: Int,
)
