package app.di

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import javax.inject.Provider

/**
 * The fragment factory of the app's activity: the fragments that take constructor arguments
 * come from the component's providers, by class name; the others are made as usual.
 */
class DelegatingFactory(private val fragments: Map<String, Provider<out Fragment>>) : FragmentFactory() {

    override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
        fragments[className]?.get() ?: super.instantiate(classLoader, className)
}
