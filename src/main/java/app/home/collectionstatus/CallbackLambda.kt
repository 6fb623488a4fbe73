/*
 * Calls the stored block with text chosen by kind: prefixed with mailto: for 4, wrapped for 2,
 * otherwise unchanged.
 */
package app.home.collectionstatus

import app.model.WrappedText

class CallbackLambda(
    private val kind: Int,
    private val text: String,
    private val block: (Any?) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            4 -> block("mailto:$text")
            2 -> block(WrappedText(text))
            else -> block(text)
        }
    }
}
