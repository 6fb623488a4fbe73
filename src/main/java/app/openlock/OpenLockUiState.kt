package app.openlock

import androidx.annotation.StringRes

/**
 * Immutable snapshot: update it with copy(). trackingId and carrierName may be null, and
 * fixProblemButtonLabel must be a string resource id.
 */
data class OpenLockUiState(
    /**
     * Box location number where the collection is located
     */
    val boxNumber: String,

    /**
     * collection id
     */
    val collectionId: Long,

    /*
     * tracking id of the shipment
     */
    val trackingId: String?,

    /*
     * Name of the carrier
     */
    val carrierName: String?,

    /**
     * Whether the app is loading
     */
    val isLoading: Boolean,

    /**
     * Actual Status of the code to render
     */
    val codeStatus: CodeStatus,

    /**
     * Whether the user has reached the maximum number of codes
     */
    val isMaxCodesReached: Boolean,

    /**
     * Promote user for Ble
     */
    val shouldPromoteBle: Boolean,

    val bleSupport: Boolean,

    @StringRes val fixProblemButtonLabel: Int
)
