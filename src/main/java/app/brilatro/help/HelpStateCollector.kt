package app.brilatro.help

import com.gardato.android.presentation.features.brilatro.BrilaTroHelpViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import model.HelpEvent

/**
 * Collector shared by the help screen flows.
 * [kind] 0 stores the received user phone in the UI state, any other value reports a finished logout.
 */
class HelpStateCollector(
    val model: BrilaTroHelpViewModel,
    val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // A null or non-String value throws here, so kind 0 needs a flow that emits phone
                // strings.
                val userPhone = value as String
                model.mutableState.update { it.copy(userPhone, false) }
            }
            else -> {
                // Every emitted value, whatever it is, posts one Logout.
                model.events.post(HelpEvent.Logout)
            }
        }
    }
}
