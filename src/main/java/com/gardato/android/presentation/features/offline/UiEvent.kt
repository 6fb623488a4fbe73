package com.gardato.android.presentation.features.offline

/** What the offline screen is told once: the connection is back. */
enum class UiEvent {
    ONLINE,
}
