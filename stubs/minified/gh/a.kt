// R8's name for kotlinx.coroutines.channels.Channel, the factory function.
package gh

import kotlinx.coroutines.channels.Channel

/** A channel of the given capacity (Channel.BUFFERED is -2). */
fun <E> a(capacity: Int): Channel<E> = Channel(capacity)
