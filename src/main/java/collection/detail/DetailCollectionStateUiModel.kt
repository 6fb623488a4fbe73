/*
 * Immutable state for one collection's detail screen; every field has a default, so a no-argument
 * constructor call gives a usable start state, which copy() can change field by field.
 */
package collection.detail

import collection.detail.DetailCollectionScreenState as RoomTransactionHelper
import com.gardato.android.presentation.features.home.models.CollectionStatusUiModel

/**
 * Defaults: unknown locker and dates are null, minutesToPickUp is 0, pickup allowed, BLE off,
 * method UNDETERMINED, state NoSurveyState, address hidden.
 */
data class DetailCollectionStateUiModel(
    val lockerNumber: Int? = null,
    val deliveryDate: String? = null,
    val expiredDate: String? = null,
    val expandedDate: String? = null,
    val finishedDate: String? = null,
    val carrierName: String? = null,
    val trackingId: String? = null,
    val statusCollection: CollectionStatusUiModel? = null,

    val minutesToPickUp: Int = 0,
    val pickUpAvailable: Boolean = true,
    val bleAvailability: Boolean = false,
    val collectionMethod: CollectionMethod = CollectionMethod.UNDETERMINED,
    val alreadyGotParcelAvailable: Boolean = false,
    val state: RoomTransactionHelper = NoSurveyState,
    val transferTooltip: Boolean = false,
    val formattedAddress: String? = null,
    val showAddress: Boolean = false
)
