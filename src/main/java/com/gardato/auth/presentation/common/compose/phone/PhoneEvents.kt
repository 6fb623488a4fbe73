package com.gardato.auth.presentation.common.compose.phone

import app.phone.PhoneState

/** One-off events of the phone's input to its screen. */
sealed class PhoneEvents {
    /** The typed phone was checked: [formState] is the valid phone, or the failure. */
    data class StateChanged(val formState: PhoneState) : PhoneEvents()
}
