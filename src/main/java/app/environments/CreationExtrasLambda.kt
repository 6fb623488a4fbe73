/*
 * Resolves the lazy owner when invoked and reads its default extras through the factory interface;
 * invoke sends every kind, zero or not, to the same method.
 */
package app.environments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Returns the owner's default creation extras, or [CreationExtras.Empty]
 * when the owner has no default factory.
 */
internal class CreationExtrasLambda(
    private val owner: Lazy<ViewModelStoreOwner>,
    private val kind: Int
) : () -> CreationExtras {

    fun creationExtras(): CreationExtras {
        val owner = this.owner.value
        // Safe cast: an owner lacking the factory interface gives null here, not an exception.
        val provider = owner as? HasDefaultViewModelProviderFactory
        return provider?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }

    override fun invoke(): CreationExtras =
        when (this.kind) {
            0 -> creationExtras()
            else -> creationExtras()
        }
}
