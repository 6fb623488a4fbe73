/*
 * Carries the collection id and new date for operation 1's date change.
 */
package app.collections

object CollectionDateParams {

    data class Params(
        val collectionId: Long,
        val collectionDate: String
    )
}
