package app.subscriptions

/** What the subscriptions request tells its sheet once: it is done, or the choice wasn't saved. */
sealed class SubscriptionsRequestState {
    object Done : SubscriptionsRequestState()

    object Error : SubscriptionsRequestState()
}
