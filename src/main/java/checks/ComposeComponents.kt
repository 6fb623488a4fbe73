package checks

/** Argument and state checks. */
object ComposeComponents {
    @JvmStatic
    fun checkState(expression: Boolean, errorMessage: String) {
        check(expression) { errorMessage }
    }
}
