package app.feature.state

/** Which invite the home offers, by the customer's status: none, after a first pickup, or a happy customer's. */
enum class InviteType {
    None,
    FirstPickup,
    HappyCustomer,
}
