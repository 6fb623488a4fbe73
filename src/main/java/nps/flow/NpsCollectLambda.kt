/*
 * Suspends while it collects the NPS view model's event flow, until that flow ends or the
 * coroutine is cancelled. Each event goes to a ProfileEventCollector, which is built from the
 * appearance config, the context and the result and done callbacks.
 */
package nps.flow

import android.content.Context
import profileui.ProfileEventCollector
import app.ui.components.Nps2Appearance
import com.gardato.android.presentation.features.nps.NpsViewModel
import kotlinx.coroutines.CoroutineScope

class NpsCollectLambda(
    private val viewModel: NpsViewModel,
    private val config: Nps2Appearance,
    private val context: Context,
    private val onResult: (Any?) -> Unit,
    private val onDone: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.eventFlow.collect(
            ProfileEventCollector(
                config,
                context,
                onResult,
                onDone
            )
        )
    }
}
