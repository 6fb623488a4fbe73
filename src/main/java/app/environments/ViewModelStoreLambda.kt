/*
 * Reads the store from the lazy owner, which is resolved on the first invoke and then reused;
 * every kind gives the same store.
 */
package app.environments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Returns the [ViewModelStore] of the lazily resolved owner.
 */
internal class ViewModelStoreLambda(
    private val owner: Lazy<ViewModelStoreOwner>,
    private val kind: Int
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore =
        when (this.kind) {
            0 -> this.owner.value.viewModelStore
            else -> this.owner.value.viewModelStore
        }
}
