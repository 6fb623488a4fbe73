// R8's name for the builder of Play's review component: G is its context module, y builds it.
package r4

class a_2 {
    @JvmField var G: m.a_2? = null

    fun y(): Component = Component(tc.c_2(checkNotNull(G) { "context module must be set" }.a))

    /** The review component: g provides the review manager. */
    class Component(@JvmField val g: Any)
}
