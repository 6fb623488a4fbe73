/*
 * View event carrying an updated phone string, printed as UpdatePhone(phone=...).
 */
package app.phoneauth

public data class UpdatePhoneEvent(
		private val phone: String,
) : ViewEvent() {
		public fun getPhone(): String = phone

		override fun toString(): String = "UpdatePhone(phone=$phone)"
}
