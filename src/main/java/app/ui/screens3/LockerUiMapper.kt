package app.ui.screens3

import app.lock.domain.LockerReturnsDomainModel
import com.gardato.android.presentation.features.returns.lockers.model.LockerUiModel

/**
 * The box assigned to return [returnId] as the opening screen needs it, with the [token] that
 * opens it.
 */
fun toLockerUiModel(domain: LockerReturnsDomainModel, returnId: String, token: String): LockerUiModel =
    LockerUiModel(
        returnId = returnId,
        boxNumber = domain.box.number,
        boxId = domain.box.id.toString(),
        boxCode = domain.box.code,
        lockId = domain.box.lock.id,
        openingToken = token,
    )
