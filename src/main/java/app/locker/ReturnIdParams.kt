/*
 * Carries the return id that the unassign operation passes to the repository.
 */
package app.locker

data class ReturnIdParams(
    val returnId: String,
) {
    override fun toString(): String = "Params(returnId=$returnId)"
}
