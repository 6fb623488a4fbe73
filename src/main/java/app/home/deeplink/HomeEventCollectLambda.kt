/*
 * Sends verification through preferences, then emits a single Unit once that call returns.
 */
package app.home.deeplink

import com.gardato.android.presentation.features.home.HomeViewModel
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Unit>.homeEventCollect(model: HomeViewModel) {
    model.preferences.sendVerification()
    emit(Unit)
}
