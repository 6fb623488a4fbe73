package app.returns.detail

import returns.Content

/**
 * Returns a reducer that changes only showCustomerCare and copies every other field unchanged.
 */
internal fun copyStateLambda(it:Boolean):(Content)->Content {
    return { s -> s.copy(showCustomerCare = it) }

}

/** [state] with only showCustomerCare changed to [showCustomerCare]. */
internal fun copyStateLambda(showCustomerCare: Boolean, state: Content): Content =
    copyStateLambda(showCustomerCare)(state)
