// R8's name for kotlinx.collections.immutable's PersistentMap: what a map builder's build() returns.
package mg

typealias g_2<K, V> = kotlinx.collections.immutable.PersistentMap<K, V>
