/*
 * Carries the phone number for ReasonDispatcher's kind 0 call.
 */
package app.account2

data class PhoneParams(
    val phone: String,
) {
    override fun toString(): String = "Params(phone=$phone)"
}
