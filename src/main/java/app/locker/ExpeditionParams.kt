/*
 * Pairs an expedition id with its type for the locker assignment call.
 */
package app.locker

data class ExpeditionParams(
    val expeditionId: String,
    val expeditionType: String,
) {
    override fun toString(): String = "Params(expeditionId=$expeditionId, expeditionType=$expeditionType)"
}
