package openlock.coroutines

import app.collections.ItemIdRequest
import com.gardato.android.presentation.features.lock.keypad.open.OpenLockViewModel

/**
 * Dispatches a request for the current collection's id.
 */
class FetchLockDetails(private val viewModel: OpenLockViewModel) : suspend () -> Unit {

    /**
     * Sends only the collection id. The flow built from this emits a single Unit.
     */
    override suspend operator fun invoke() {
        viewModel.settings.dispatch(ItemIdRequest(viewModel.collection.id))
    }
}
