/*
 * Holds account screen state, and INITIAL has no user name and is not loading.
 */
package app.navigation.events

data class AccountState(
    val userName: String?,
    val isLoading: Boolean
) {
    companion object {
        val INITIAL = AccountState(null, false)
    }
}
