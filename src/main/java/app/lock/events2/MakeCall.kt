/*
 * Control request action that carries a phone number to call.
 */
package app.lock.events2

data class MakeCall(val phone: String) : ControlRequestAction()
