/*
 * Pairs a box id with one control method, its control data and expedition identifiers.
 */
package app.lock.domain

import com.gardato.android.domain.features.lockers.models.LockControlMethodDomainModel

data class BoxValidationDomainModel (
    val boxId: Long,
    val controlMethod: LockControlMethodDomainModel,
    val controlData: String,
    val expeditionId: String,
    val expeditionType: String
)
