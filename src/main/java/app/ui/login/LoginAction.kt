package app.ui.login

/**
 * What the login form asks of its view model: a field edit or the submit.
 */
sealed class LoginAction
