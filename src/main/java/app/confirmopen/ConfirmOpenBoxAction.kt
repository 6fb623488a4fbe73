package app.confirmopen

import com.gardato.android.app.ui.compose3.UiEvent

/** The question whether the box opened, closed without an answer: its screen goes back. */
object ConfirmOpenBoxAction : UiEvent()
