package app.phoneauth

import app.navigation.NavigationTarget

/** One-off events of the sign flow's phone check. */
sealed class UiEvent {
    /** The phone was checked: go on to target with phone, in international format. */
    data class Navigate(val target: NavigationTarget, val phone: String) : UiEvent()

    /** The check failed; message is the server's explanation, when it gave one. */
    data class ShowError(val message: String?) : UiEvent()
}
