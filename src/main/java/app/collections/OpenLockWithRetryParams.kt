package app.collections

import app.domain.OpeningReason
import com.gardato.android.domain.features.lockers.models.LockControlMethodDomainModel

/** Argument for operation 12: how the lock of a collection is opened, and why. */
data class OpenLockWithRetryParams(
    val collectionId: Long,
    val controlMethod: LockControlMethodDomainModel,
    val controlInfo: String,
    val attempts: Int,
    val openingReason: OpeningReason,
)
