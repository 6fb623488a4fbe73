/*
 * Exposes the token flow, casting the store to TokenRepository on every read, which throws
 * ClassCastException otherwise.
 */
package app.ui.state

import app.auth.token.CollectionsStore
import app.auth.token.TokenRepository
import ug.i0_2

class RepositoryFlowHolder(private val repository: CollectionsStore) {
    val tokenFlow: i0_2
        get() = (repository as TokenRepository).tokenFlow

    fun getFlow(): i0_2 = tokenFlow
}
