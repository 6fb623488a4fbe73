// R8's name for androidx.lifecycle.DefaultLifecycleObserver, with its callbacks under their R8
// names: b onCreate, g onStart, a onResume, e onPause, u onStop, j onDestroy. Like the library's,
// each callback does nothing unless overridden.
package androidx.lifecycle

interface f_2 : DefaultLifecycleObserver {
    fun b(owner: D_2) {}

    fun g(owner: D_2) {}

    fun a(owner: D_2) {}

    fun e(owner: D_2) {}

    fun u(owner: D_2) {}

    fun j(owner: D_2) {}

    override fun onCreate(owner: LifecycleOwner) = b(owner)

    override fun onStart(owner: LifecycleOwner) = g(owner)

    override fun onResume(owner: LifecycleOwner) = a(owner)

    override fun onPause(owner: LifecycleOwner) = e(owner)

    override fun onStop(owner: LifecycleOwner) = u(owner)

    override fun onDestroy(owner: LifecycleOwner) = j(owner)
}
