// R8's name for androidx.lifecycle.Lifecycle, with its members under their R8 names:
// a is addObserver and b is getCurrentState.
package androidx.lifecycle

typealias u_2 = Lifecycle

fun Lifecycle.a(observer: LifecycleObserver) = addObserver(observer)

fun Lifecycle.b(): Lifecycle.State = currentState
