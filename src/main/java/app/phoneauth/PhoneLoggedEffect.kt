/*
 * UI effect carrying a phone string, printed as PhoneLogged(phone=...).
 */
package app.phoneauth

public data class PhoneLoggedEffect(
		private val phone: String,
) : UiEvent() {
		public fun getPhone(): String = phone

		override fun toString(): String = "PhoneLogged(phone=$phone)"
}
