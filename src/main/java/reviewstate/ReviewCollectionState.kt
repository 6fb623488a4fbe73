package reviewstate

/** The rating sheet: isChecked while the score is being sent (the send button gives way to a spinner). */
data class ReviewCollectionState(val isChecked: Boolean)
