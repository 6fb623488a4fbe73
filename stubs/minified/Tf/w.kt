// R8's name for kotlinx.coroutines.flow.receiveAsFlow, called on the channel.
package Tf

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/** The channel's elements as a flow, each received by one collector only. */
fun <E> ReceiveChannel<E>.w(): Flow<E> = receiveAsFlow()
