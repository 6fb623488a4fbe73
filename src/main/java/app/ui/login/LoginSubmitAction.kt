package app.ui.login

/**
 * Login action that submits the phone and password of the form.
 */
object LoginSubmitAction : LoginAction()
