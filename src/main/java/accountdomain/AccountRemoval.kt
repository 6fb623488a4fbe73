package accountdomain

import app.base.HandDelivery
import app.base.MovingAnotherAddress
import app.base.RegisteredByMistake
import app.state2.DeletionReason
import auth.signup.SignUpRepository

/**
 * Removes the signed-in user's account (the account's action 1), telling the server why: each
 * reason the deletion offers has its own value.
 */
suspend fun AccountAction.removeAccount(reason: DeletionReason) {
    val signUp: SignUpRepository = checkNotNull(account.a) { "The account has no sign-up repository" }
    val value = when (reason) {
        HandDelivery -> "delivery_in_hand"
        MovingAnotherAddress -> "move_other_location"
        RegisteredByMistake -> "register_mistake"
        else -> throw IllegalArgumentException("No value for the reason $reason")
    }
    signUp.removeUser(value)
}
