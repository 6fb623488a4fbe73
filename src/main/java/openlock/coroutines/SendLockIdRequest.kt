package openlock.coroutines

import com.gardato.android.presentation.features.lock.keypad.open.OpenLockViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Dispatches the current collection's id to the locker repository.
 */
class SendLockIdRequest(private val viewModel: OpenLockViewModel) : suspend (CoroutineScope) -> Unit {

    /**
     * Passes the bare collection id, not a request object. The scope is unused.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.lockerRepository.dispatch(viewModel.collection.id)
    }
}
