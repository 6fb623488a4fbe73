package com.gardato.android.presentation.features.collection.emptybox

/** What the empty-box screen hears from its view model. */
sealed class UiEvent {
    /** The incident now says that the parcel was not received. */
    data object NotReceivedReported : UiEvent()

    /** The server refused the report or could not be reached. */
    data object LoadFailed : UiEvent()
}
