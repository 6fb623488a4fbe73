/*
 * Collects the view model's event flow and hands each event to a LockEventHandler built from the
 * navigator and the five callbacks. The collect call suspends until the flow ends or the scope is
 * cancelled, so nothing after it in the same coroutine runs in the meantime.
 */
package app.returns.keypad

import app.lock.open2.LockEventHandler
import com.gardato.android.presentation.features.returns.lock.keypad.SyriLioViewModel
import kotlinx.coroutines.CoroutineScope
import navigation.Navigator

class CollectStateLambda(
    private val viewModel: SyriLioViewModel,
    private val navigator: Navigator,
    private val callback: Function0<*>,
    private val consumer: Function1<*, *>,
    private val secondCallback: Function0<*>,
    private val secondConsumer: Function1<*, *>,
    private val thirdConsumer: Function1<*, *>,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.getEventFlow().collect(
            LockEventHandler(
                navigator,
                callback,
                consumer,
                secondCallback,
                secondConsumer,
                thirdConsumer,
            ),
        )
    }
}
