/*
 * Turns a collection's domain details, its connection state, an unlock feature flag and the open
 * request into the view model's fields and its screen state. The invoke operator first writes
 * lastId and a fresh collection model, then chooses the unlock method, then replaces uiState in a
 * single update. After that it reads the state it just wrote to decide on an expiry event. Finally
 * it starts tracking in the background. The steps must stay in this order, because the event check
 * depends on the updated pickUpAvailable value.
 */
package app.collection.detail

import androidx.lifecycle.viewModelScope
import app.helpers2.AppHelpers
import app.domain.CollectionDetailDomainModel
import app.domain.CollectionStatus
import app.helpers.formatDateTime
import app.ui.support.normalizeDateTime
import collection.detail.CollectionMethod
import com.gardato.android.presentation.features.collection.detail.DetailCollectionViewModel
import maintenance.FeatureFlags
import app.model.CollectionEvent
import app.model.ConnectionState
import user.presentation.OpenRequest
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Ayudante para combinar el estado de detalle de colección.
 */
class DetailCollectionStateCombiner(private val viewModel: DetailCollectionViewModel) {

    /**
     * Actualiza [DetailCollectionViewModel.uiState] según la colección y la sesión de conexión actual.
     */
    suspend operator fun invoke(
        collectionDetails: CollectionDetailDomainModel,
        connectionState: ConnectionState,
        unlockMode: FeatureFlags,
        openRequest: OpenRequest,
    ) {
        viewModel.lastId = openRequest.id.toString()
        viewModel.collection = collectionDetails.toPresentationModel()
        // A new random deliveryId is generated on every call, so calling invoke twice gives the
        // same collection two different ids.
        viewModel.collection.deliveryId = UUID.randomUUID().toString()
        viewModel.collection.bleAvailability = collectionDetails.bleAvailability
        //Determinar si método de Desbloqueo y proporcionar datos relevantes.
        val unlockMethod: CollectionEvent = if (connectionState.status == CollectionEvent.KEYPAD) {
            // The navigator is set and the status remapped only for a KEYPAD status: an ENABLED
            // flag turns it into BLE and any other flag keeps KEYPAD. Every other status is passed
            // through unchanged.
            viewModel.navigator = unlockMode
            when (unlockMode) {
                FeatureFlags.ENABLED -> CollectionEvent.BLE
                else -> CollectionEvent.KEYPAD
            }
        } else {
            connectionState.status
        }

        viewModel.uiState.update {
            it.copy(
                lockerNumber = collectionDetails.box.number,
                deliveryDate = collectionDetails.pendingAt?.formatDateTime(),
                expiredDate = viewModel.collection.expirationDate?.format(
                    DateTimeFormatter.ofPattern("dd MMMM yyyy"),
                ),
                minutesToPickUp = run {
                    // This counts the minutes from now to the normalized expiration date. If a
                    // changed date exists, the larger of the two counts wins: for example, 90
                    // minutes to expiry and 150 to the changed date gives 150. The count is
                    // negative once the date has passed, and it is 0 when there is no expiration
                    // date.
                    val expirationDate = viewModel.collection.expirationDate

                    if (expirationDate != null) {
                        val now = LocalDateTime.now()
                        val expDate = expirationDate.normalizeDateTime()
                        var minutes = ChronoUnit.MINUTES.between(now, expDate)

                        val dateChangedTo = viewModel.collection.dateChangedTo
                        if (dateChangedTo != null) {
                            // The changed date is converted to a LocalDateTime in the device's
                            // default zone, so it can be compared with LocalDateTime.now().
                            val changedLocalDateTime = LocalDateTime.ofInstant(dateChangedTo.toInstant(), ZoneId.systemDefault())
                            val changedExpDate = changedLocalDateTime.normalizeDateTime()
                            val changedMinutes = ChronoUnit.MINUTES.between(now, changedExpDate)
                            // Usar el tiempo deseado de mayor duración
                            if (minutes < changedMinutes) {
                                minutes = changedMinutes
                            }
                        }

                        minutes.toInt()
                    } else {
                        0
                    }
                },
                expandedDate = collectionDetails.dateChangedTo?.let {
                    SimpleDateFormat("dd MMMM yyyy", Locale.getDefault()).format(it)
                },
                finishedDate = collectionDetails.finishedAt?.formatDateTime(),
                statusCollection = viewModel.collection.status,
                carrierName = collectionDetails.carrier?.name,
                trackingId = collectionDetails.tracking,
                pickUpAvailable = AppHelpers.canStillBeOpened(collectionDetails),

                bleAvailability = collectionDetails.bleAvailability,
                collectionMethod = when (unlockMethod) {
                    // Any status other than KEYPAD or BLE, whether it came through unchanged or
                    // was remapped, becomes UNDETERMINED.
                    CollectionEvent.KEYPAD -> CollectionMethod.KEYPAD
                    CollectionEvent.BLE -> CollectionMethod.BLE
                    else -> CollectionMethod.UNDETERMINED
                },
                formattedAddress = collectionDetails.location?.formattedAddress,
                showAddress = openRequest.deliveryInfo?.code != collectionDetails.location?.code,
            )
        }

        // Registrar el evento si la colección está Finalizada y ya no se puede reabrir
        if (viewModel.uiState.value.pickUpAvailable.not() && collectionDetails.status == CollectionStatus.FINISHED) {
            // This reads the pickUpAvailable value written by the update above. The event is sent
            // only when the box can no longer be opened and the status is FINISHED.
            viewModel.trackEvent("not_reopen_box_time_expired", mapOf("result" to "not_reopened"))
        }

        // Tracking runs in the view model scope on ioDispatcher, so invoke returns without waiting
        // for it, and the work stops when that scope is cancelled.
        viewModel.viewModelScope.launch(viewModel.ioDispatcher) {
            viewModel.continueTracking()
        }
    }
}
