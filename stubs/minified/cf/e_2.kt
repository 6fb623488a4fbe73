// R8's name for dagger.internal.SingleCheck: unscoped providers that keep their first value.
package cf

import dagger.internal.Providers
import dagger.internal.SingleCheck
import javax.inject.Provider

object e_2 {
    @JvmStatic
    fun <T> a(provider: Provider<T>): dagger.internal.Provider<T> =
        SingleCheck.provider(Providers.asDaggerProvider(provider))
}
