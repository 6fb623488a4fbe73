/*
 * A shared callback that does nothing, passed to the variant 0 phone field.
 */
package app.checkphone.ui

object NoOpAction : () -> Unit {
	override fun invoke() {}
}
