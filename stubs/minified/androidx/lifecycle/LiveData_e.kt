// LiveData.observe under its R8 name, e.
package androidx.lifecycle

fun <T> LiveData<T>.e(owner: LifecycleOwner, observer: Observer<in T>) = observe(owner, observer)
