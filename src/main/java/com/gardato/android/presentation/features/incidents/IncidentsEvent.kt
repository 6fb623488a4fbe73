package com.gardato.android.presentation.features.incidents

/** One-off events of the incidents screen. */
sealed class IncidentsEvent {
    /** The incidents could not be read; the screen tells so and offers to read them again. */
    data class ShowError(val error: Throwable) : IncidentsEvent()
}
