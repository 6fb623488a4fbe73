/*
 * Builds a CollectionDomainModel from the view model's UI-side collection, hands it to
 * collectionStore inside CollectionParams, then emits one Unit so the surrounding flow yields a
 * single item. ObserveCollectionFlow wraps this block in a cold flow, so each collection of that
 * flow repeats the dispatch. If the dispatch throws, nothing is emitted.
 */
package openlock.coroutines

import app.collections.CollectionParams
import app.devices.LockDeviceModel
import app.domain.CarrierDomainModel
import app.domain.CollectionDomainModel
import app.domain.CollectionStatus
import app.lock.domain.BoxDomainModel
import app.lock.domain.LockDomainModel
import com.gardato.android.presentation.features.home.models.CollectionStatusUiModel
import com.gardato.android.presentation.features.lock.keypad.open.OpenLockViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the view model's collection to its domain model, dispatches it and then emits once.
 */
class MapCollectionToOpenModel(
    private val viewModel: OpenLockViewModel
) : suspend (FlowCollector<Unit>) -> Unit {

    override suspend operator fun invoke(collector: FlowCollector<Unit>) {
        with(viewModel) {
            // The box gets a fixed id of 0L and reuses lockId for both box and lock;
            // bleAvailability true selects LOCK1 and false selects CBX10.
            collectionStore.dispatch(
                CollectionParams(
                    collection = CollectionDomainModel(
                        collection.id,
                        collection.deliveryDate,
                        collection.finishedAt,
                        collection.carrier?.let {
                            // A missing carrier stays null instead of producing a
                            // CarrierDomainModel.
                            CarrierDomainModel(
                                id = it.id,
                                name = it.name
                            )
                        },
                        when (collection.status) {
                            // This when has no else branch, so any new CollectionStatusUiModel
                            // value must be mapped here before this compiles.
                            CollectionStatusUiModel.PENDING -> CollectionStatus.PENDING
                            CollectionStatusUiModel.URGENT -> CollectionStatus.URGENT
                            CollectionStatusUiModel.POSTPONED -> CollectionStatus.POSTPONED
                            CollectionStatusUiModel.EXPIRED -> CollectionStatus.EXPIRED
                            CollectionStatusUiModel.FINISHED -> CollectionStatus.FINISHED
                            CollectionStatusUiModel.ERROR -> CollectionStatus.ERROR
                            // EMPTY_RETRIEVAL is folded into ERROR, so after this step the two UI
                            // statuses can no longer be told apart.
                            CollectionStatusUiModel.EMPTY_RETRIEVAL -> CollectionStatus.ERROR
                        },
                        BoxDomainModel(
                            0L,
                            collection.lockId,
                            collection.lockerNumber,
                            LockDomainModel(
                                collection.lockId,
                                null,
                                collection.lockControlMethods,
                                if (collection.bleAvailability) LockDeviceModel.LOCK1 else LockDeviceModel.CBX10,
                                collection.bleSsid,
                                collection.bleMac
                            ),
                            collection.locationCode
                        ),
                        collection.openCode,
                        collection.dateChangedTo,
                        collection.expirationDate,
                        null
                    )
                )

            )

            // The emit comes only after the dispatch call has returned.
            collector.emit(Unit)
        }
    }
}
