package userinfo

/** A preferred location was chosen: the user's info is loaded again from the server. */
object LocationSelected : UiEvent()
