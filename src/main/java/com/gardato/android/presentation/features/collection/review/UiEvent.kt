package com.gardato.android.presentation.features.collection.review

/** What the rating sheet hears once the score was sent. */
sealed class UiEvent {
    /** The server took the score: the sheet closes. */
    data object ReviewClosed : UiEvent()

    /** The server refused it or could not be reached: the sheet stays, to send again. */
    data object ReviewFailed : UiEvent()
}
