// R8's name for dagger.internal.Providers.asDaggerProvider, which wraps a javax.inject.Provider.
package cf

import dagger.internal.Providers
import javax.inject.Provider

fun <T> d_2(provider: Provider<T>): dagger.internal.Provider<T> = Providers.asDaggerProvider(provider)
