// R8's name for androidx.lifecycle.Lifecycle.State.
package androidx.lifecycle

typealias t_2 = Lifecycle.State
