/*
 * Login action that carries an updated password string.
 */
package app.ui.login

data class PasswordUpdated(val password: String) : LoginAction()
