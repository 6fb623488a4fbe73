package collection.detail

/** The chosen opening method was saved (or saving it ended): the screen may go on. */
object CollectionMethodCompleted : CollectionResult() {
    override fun toString(): String = "CollectionMethodCompleted"
}
