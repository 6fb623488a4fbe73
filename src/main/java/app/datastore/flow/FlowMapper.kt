package app.datastore.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import user.presentation.OpenRequest

/**
 * [upstream]'s values, each mapped by the mapping that [kind] names: 2 turns the user's info into
 * their phone.
 */
class FlowMapper(
    private val upstream: Flow<*>,
    private val kind: Int,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { value -> collector.emit(map(value)) }
    }

    private fun map(value: Any?): Any? = when (kind) {
        2 -> (value as OpenRequest).cellphone
        else -> throw IllegalArgumentException("No mapping $kind")
    }
}
