package subscriptions

/** The subscriptions request's step: the user's choice, or the choice being saved. */
sealed class RequestSubscriptionsStep {
    object Main : RequestSubscriptionsStep()

    object Saving : RequestSubscriptionsStep()
}
