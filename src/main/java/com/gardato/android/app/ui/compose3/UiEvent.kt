package com.gardato.android.app.ui.compose3

/** A one-shot event of the question whether a return's box opened ([app.confirmopen.ConfirmOpenBoxAction]). */
abstract class UiEvent
