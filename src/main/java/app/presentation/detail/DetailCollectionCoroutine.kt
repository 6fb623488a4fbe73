/*
 * Forwards every one-shot effect from the view model to the screen callbacks and the given state
 * holder.
 */
package app.presentation.detail

import com.gardato.android.presentation.features.returns.detail.DetailViewModel
import app.ui.effects.EffectCollector
import runtime.MutableStateHolder

/**
 * Recolecta efectos one-shot del ViewModel y los despacha a los callbacks.
 */
suspend fun DetailCollectionCoroutine(
    viewModel: DetailViewModel,
    onMessage: (Any?) -> Unit,
    onBack: () -> Unit,
    onNavigate: (Any?) -> Unit,
    onDeepLink: (Any?, Any?) -> Unit,
    scope: MutableStateHolder,
) {
    // A single EffectCollector built from all the callbacks receives each effect, and this call
    // returns only when collection ends.
    viewModel.effects.collect(
        EffectCollector(
            onMessage = onMessage,
            onBack = onBack,
            onNavigate = onNavigate,
            onDeepLink = onDeepLink,
            scope = scope,
        ),
    )
}
