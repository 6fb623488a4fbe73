/*
 * A shared callback that ignores its string, passed to the variant 0 phone field.
 */
package app.checkphone.ui

object NoOpStringCallback : (String) -> Unit {
	override fun invoke(it: String) {}
}
