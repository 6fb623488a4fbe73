/*
 * Holds the box id for confirming a locker assignment; toString labels it Params.
 */
package app.locker

data class BoxParams(
    val boxId: String,
) {
    override fun toString(): String = "Params(boxId=$boxId)"
}
