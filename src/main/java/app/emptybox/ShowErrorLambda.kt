/*
 * The collector argument is ignored; only the view model's state and events are touched. The state
 * is rebuilt with copy from its current value, so only isFullLoading changes, and a value that is
 * not an EmptyBoxStateUiModel makes the cast throw.
 */
package app.emptybox

import com.gardato.android.presentation.features.collection.emptybox.EmptyBoxInfoViewModel
import presentation.emptybox.EmptyBoxInteractionEvent
import presentation.emptybox.EmptyBoxStateUiModel
import ug.i_2

/**
 * ShowErrorLambda 返回一个挂起 lambda，它的作用是：
 * - 用来取消 UI 管控数据状态中的加载中；
 * - notifyFailure 为 true 时，再发送 LoadFailed 事件
 */
internal fun ShowErrorLambda(
    viewModel: EmptyBoxInfoViewModel,
    notifyFailure: Boolean
): suspend (i_2<Any?>, Throwable) -> Unit =
    { argIncidentCollector, throwable ->
        val createNextJobType = viewModel.state
        createNextJobType.j(
            (createNextJobType.value as EmptyBoxStateUiModel).copy(
                isFullLoading = false
            )
        )
        if (notifyFailure) {
            // The flag is cleared first in both modes; the event follows only when notifyFailure
            // is true, as ObserveEmptyBoxFlowLambda requests and ObserveFlowLambda does not.
            val trackerWithDelay = EmptyBoxInteractionEvent.LoadFailed
            viewModel.events.n(trackerWithDelay)
        }
    }
