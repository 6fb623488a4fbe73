package collection.detail

/** The detail's starting state: nothing loaded yet and no survey dialog showing. */
object NoSurveyState : DetailCollectionScreenState() {
    override fun toString(): String = "NoSurveyState"
}
