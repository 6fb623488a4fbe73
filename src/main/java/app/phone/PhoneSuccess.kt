/*
 * The success case of PhoneState, carrying the resulting phone string.
 */
package app.phone

data class Success(
    val phone: String
) : PhoneState()
