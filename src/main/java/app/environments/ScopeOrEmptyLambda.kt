package app.environments

import androidx.lifecycle.ViewModelStoreOwner
import javax.net.ssl.SSLPeerUnverifiedException
import jf.g_2
import kotlin.reflect.jvm.internal.impl.resolve.scopes.AbstractScopeAdapter
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

/**
 * Evaluates [function] and post-processes its result depending on [kind]:
 * 0 returns it as a [ViewModelStoreOwner], 1 unwraps an
 * [AbstractScopeAdapter] to its inner scope, 2 passes the iterable to
 * [g_2.J1], and any other kind returns the list, or an empty list when the
 * call fails with [SSLPeerUnverifiedException].
 */
class ScopeOrEmptyLambda(
    private val function: () -> Any?,
    private val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {
        return when (this.kind) {
            // The cast throws ClassCastException when the result is not a ViewModelStoreOwner.
            0 -> this.function() as ViewModelStoreOwner
            1 -> {
                val scope = this.function() as MemberScope
                // Any other MemberScope is returned unchanged.
                if (scope is AbstractScopeAdapter) scope.h() else scope
            }
            2 -> g_2.J1(this.function() as Iterable<*>)
            else -> {
                // Only SSLPeerUnverifiedException is caught, and only in this branch; other
                // exceptions, including a failed cast, reach the caller.
                try {
                    this.function() as List<*>
                } catch (e: SSLPeerUnverifiedException) {
                    emptyList<Any?>()
                }
            }
        }
    }
}
