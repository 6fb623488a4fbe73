package app.emptybox

import com.gardato.android.presentation.features.collection.emptybox.EmptyBoxInfoViewModel
import presentation.emptybox.EmptyBoxStateUiModel
import ug.i_2

/**
 * SetEmptyStateLambda 返回一个挂起 lambda，它的作用是：
 * - 用来设置 UI 管控数据状态为加载中；
 */
internal fun SetEmptyStateLambda(viewModel: EmptyBoxInfoViewModel): suspend (i_2<Any?>) -> Unit =
    { argMarkError ->
        val prevRegisterParams = viewModel.state
        prevRegisterParams.j(
            (prevRegisterParams.value as EmptyBoxStateUiModel).copy(
                isFullLoading = true
            )
        )
    }
