/*
 * Reads the collection id, control method, control info, opening reason and attempt count when
 * invoked, so the request reflects the view model at that moment. It returns whatever
 * collectionRepository.dispatch yields. OpenLockRetryFlow turns this into a flow and collects that
 * result.
 */
package openlock.coroutines

import app.collections.LockStatusRequest
import com.gardato.android.presentation.features.lock.keypad.open.OpenLockViewModel

/**
 * Dispatches the lock request with the current opening state and returns its result.
 */
class RequestLockStatus(private val viewModel: OpenLockViewModel) : suspend () -> Any? {

    override suspend operator fun invoke(): Any? {
        return viewModel.collectionRepository.dispatch(
            LockStatusRequest(
                collectionId = viewModel.collection.id,
                controlMethod = viewModel.controlMethod,
                controlInfo = viewModel.controlInfo,
                openingReason = viewModel.openingReason,
                openingAttempts = viewModel.openingAttempts
            )
        )
    }
}
