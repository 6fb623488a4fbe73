package app.util

import android.view.View

open class CoroutineFanOut {
    open fun onLayoutChanged(view: View, flags: Int, top: Int) = Unit

    /**
     * Lets [api] collect suspending callbacks into a list, then runs them in list order.
     *
     * Every callback runs; the first failure is thrown at the end with later ones added as suppressed.
     */
    suspend fun invokeAllSuspending(
        outer: List<*>,
        api: O1.A_2,
    ) {
        // With an empty list nothing runs and the method returns normally.
        val inner = mutableListOf<suspend () -> Unit>()
        api.a(O1.f_2(outer, inner, null))

        var failure: Throwable? = null
        // Catching Throwable keeps one failure from skipping later callbacks; cancellation is
        // collected the same way.
        for (call in inner) {
            try {
                call.invoke()
            } catch (t: Throwable) {
                if (failure == null) {
                    failure = t
                } else {
                    failure.addSuppressed(t)
                }
            }
        }
        failure?.let { throw it }
    }
}
