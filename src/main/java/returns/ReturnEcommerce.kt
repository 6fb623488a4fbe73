package returns

/** The online shop a return goes back to. */
data class ReturnEcommerce(
    val name: String
)
