/*
 * Login action that carries an updated phone number string.
 */
package app.ui.login

data class PhoneUpdated(val phone: String) : LoginAction()
