/*
 * Carries the Reason that ReasonDispatcher turns into a request string.
 */
package app.account2

import reason.Reason

data class ReasonParams(
    val reason: Reason,
) {
    override fun toString(): String = "Params(reason=$reason)"
}
