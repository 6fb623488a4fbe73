/*
 * Immutable state for lock identification. Changes go through copy, and equality covers all seven
 * fields, including the errors count and each flag.
 */
package app.lock.identification2

import com.gardato.android.domain.features.lockers.models.LockControlMethodDomainModel

data class LockIdentificationUiState(
        val method: LockControlMethodDomainModel,
        val boxNumber: String,
        val isLoading: Boolean,
        val errors: Int,
        val showError: Boolean,
        val allowCreateIncidents: Boolean,
        val allowOpenWithQR: Boolean
)
