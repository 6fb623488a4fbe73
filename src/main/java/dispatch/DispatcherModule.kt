package dispatch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatchers the view models run their work on. */
object DispatcherModule {
    fun ioDispatcher(): CoroutineDispatcher = Dispatchers.IO
}
