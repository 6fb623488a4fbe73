/*
 * Incident result that pairs the info string with a lock control method and a collection. As a
 * data class, it compares and copies using all three values.
 */
package app.lock.identification2

import com.gardato.android.domain.features.lockers.models.LockControlMethodDomainModel
import com.gardato.android.presentation.features.home.models.CollectionUiModel

data class IdentificationSuccess(val info: String,
                                 val controlMethod: LockControlMethodDomainModel,
                                 val collection: CollectionUiModel) : IncidentResult()
