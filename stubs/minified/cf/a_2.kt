// R8's name for dagger.internal.DoubleCheck: scoped providers and lazies.
package cf

import dagger.Lazy
import dagger.internal.DoubleCheck
import javax.inject.Provider

object a_2 {
    @JvmStatic
    fun <T> b(provider: dagger.internal.Provider<T>): dagger.internal.Provider<T> = DoubleCheck.provider(provider)

    /** The lazy takes the type that its user reads, as Dagger's generated code does. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> a(provider: Provider<*>): Lazy<T> = DoubleCheck.lazy(provider as Provider<T>)
}
