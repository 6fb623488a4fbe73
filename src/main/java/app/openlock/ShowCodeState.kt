/*
 * A CodeStatus holding the code to show, printed as Show(code=...).
 */
package app.openlock

internal data class ShowCodeState(val code: String) : CodeStatus() {
    override fun toString(): String = "Show(code=$code)"
}
