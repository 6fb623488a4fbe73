package com.gardato.android.presentation.features.collection.complete

/** What the complete-collection screen hears once the user's confirmation was sent. */
sealed class EvsaDexEvent {
    /** The server took it; surveyUrl asks the user how it went, for this collection and box. */
    data class Completed(val surveyUrl: String) : EvsaDexEvent()

    /** The server refused it or could not be reached: the collection stays as it was. */
    data object Failed : EvsaDexEvent()
}
