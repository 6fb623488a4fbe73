package userinfo

/** A message the user's info screen shows once, in its snackbar. */
data class ShowMessage(val message: String) : UiEvent()
