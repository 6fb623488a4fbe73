// R8's name for kotlinx.coroutines.launch, called on the scope.
package sa

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/** block, started in the scope with context added to it. */
fun CoroutineScope.i0(context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
    launch(context, block = block)
