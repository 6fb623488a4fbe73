/*
 * Carries a confirmation message string as a ViewModelContext subtype.
 */
package account.state

data class Confirmation(val message: String) : ViewModelContext()
