/*
 * Wraps the dial prefix that country lookup compares against each dialCode.
 */
package app.ui.state

data class PrefixParams(
    val prefix: String
) {
    override fun toString(): String = "Params(prefix=$prefix)"
}
