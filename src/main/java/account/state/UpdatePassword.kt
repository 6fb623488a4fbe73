/*
 * Holds a phone string as a SizeDefaults subtype, compared by value.
 */
package account.state

data class UpdatePassword(val phone: String) : SizeDefaults()
