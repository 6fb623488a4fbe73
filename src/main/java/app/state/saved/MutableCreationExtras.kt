/*
 * CreationExtras that starts with a copy of the given extras' entries, or none by default, and
 * reads values from its own map.
 */
package app.state.saved

import androidx.lifecycle.viewmodel.CreationExtras

internal class MutableCreationExtras(
    initialExtras: CreationExtras = Empty
) : CreationExtras() {
    init {
        map.putAll(initialExtras.map)
    }

    override operator fun <T : Any?> get(key: Key<T>): T? {
        return map[key] as T?
    }
}
