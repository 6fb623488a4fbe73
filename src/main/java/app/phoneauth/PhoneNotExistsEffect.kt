/*
 * UI effect carrying a phone string, printed as PhoneNotExists(phone=...).
 */
package app.phoneauth

public data class PhoneNotExistsEffect(
      private val phone: String,
) : UiEvent() {
      public fun getPhone(): String = phone

      override fun toString(): String = "PhoneNotExists(phone=$phone)"
}
