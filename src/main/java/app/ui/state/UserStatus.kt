/*
 * A UiEvent carrying a phone number and whether it is registered.
 */
package app.ui.state

data class UserStatus(
    val phone: String,
    val isRegistered: Boolean
) : UiEvent() {
    override fun toString(): String = "User(phone=$phone, isRegistered=$isRegistered)"
}
