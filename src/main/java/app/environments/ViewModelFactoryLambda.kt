/*
 * Picks the factory for a view model lookup from the lazily resolved owner, else from the
 * fragment; every kind takes the same path.
 */
package app.environments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Returns the owner's default view model factory, falling back to the
 * fragment's own default factory.
 */
internal class ViewModelFactoryLambda(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>,
    private val kind: Int
) : () -> ViewModelProvider.Factory {

    fun providerFactory(): ViewModelProvider.Factory {
        val factory = this.owner.value
        // Safe cast, so an owner without the interface skips straight to the fragment fallback.
        val provider = factory as? HasDefaultViewModelProviderFactory
        if (provider != null) {
            val customFactory = provider.defaultViewModelProviderFactory
            // A null factory from the owner also falls through to the fragment's factory.
            if (customFactory != null) return customFactory
        }
        val fragment = this.fragment
        return fragment.defaultViewModelProviderFactory
    }

    override fun invoke(): ViewModelProvider.Factory =
        when (this.kind) {
            0 -> providerFactory()
            else -> providerFactory()
        }
}
