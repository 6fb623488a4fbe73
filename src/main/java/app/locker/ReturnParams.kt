/*
 * Carries a return id and an optional box-opened value for cancelling a drop-off.
 */
package app.locker

data class ReturnParams(
    val returnId: String,
    val boxOpened: String?,
) {
    override fun toString(): String = "Params(returnId=$returnId, boxOpened=$boxOpened)"
}
