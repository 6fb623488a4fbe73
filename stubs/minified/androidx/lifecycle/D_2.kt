// R8's name for androidx.lifecycle.LifecycleOwner.
package androidx.lifecycle

typealias D_2 = LifecycleOwner
