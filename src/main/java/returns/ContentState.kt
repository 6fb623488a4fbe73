package returns

/**
 * What a return's detail shows: loading, the return itself ([Content]) or, when it can't be
 * claimed any more, the claim's state ([ClaimState]).
 */
sealed class ContentState

/** The detail is being loaded. */
object Loading : ContentState()

/**
 * A return that could not be claimed; the explanation of how returns work can still be shown.
 */
abstract class ClaimState : ContentState() {
    abstract val showExplanationInfo: Boolean
}
