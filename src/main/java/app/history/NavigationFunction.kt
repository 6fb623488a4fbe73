/*
 * Provides a no-argument callback that picks its action from index and casts target to the type
 * that index expects. The two must therefore be built together, since a mismatched target throws
 * ClassCastException on invoke. Many indices pass a fragment to d_2.j and call q or r on the
 * result, while others call a method on target directly. Index 12 passes a CollectStateLambda,
 * along with the view model's scope and coroutineDispatcher, to o_2.i0.
 */
package app.history

import Q2.d_2
import androidx.lifecycle.viewModelScope
import app.checkcode.CollectStateLambda
import com.gardato.android.presentation.features.history.HistoryFragment
import com.gardato.android.presentation.features.incidents.IncidentsFragment
import com.gardato.android.presentation.features.location.LocationSelectionFragment
import com.gardato.android.presentation.features.lock.keypad.openboxstuckpackage.OpenBoxStuckPackageDialogFragment
import com.gardato.android.presentation.features.brilatro.BrilaTroHelpFragment
import com.gardato.android.presentation.features.password.checkphone.CheckPhoneFragment
import com.gardato.android.presentation.features.sign.checkcode.CheckCodeViewModel
import com.gardato.android.presentation.features.transfer.ConsumedTransferDialogFragment
import app.ui.dispatch.l_2
import j2.M_2
import sa.o_2

class NavigationFunction(
    private val target: Any,
    val index: Int
) : Function0<Unit> {
    override fun invoke() {
        navigate()
    }

    @Suppress("UNCHECKED_CAST")
    fun navigate() {
        when (index) {
            0 -> d_2.j(target as HistoryFragment).q()
            1 -> d_2.j(target as IncidentsFragment).q()
            2 -> d_2.j(target as LocationSelectionFragment).q()
            3 -> (target as l_2<Any?>).a(null)
            4 -> d_2.j(target as OpenBoxStuckPackageDialogFragment).q()
            5 -> d_2.j(target as BrilaTroHelpFragment).q()
            6 -> d_2.j(target as CheckPhoneFragment).r()
            // Indices 7 to 9 behave identically, as do 10 and 11.
            7, 8, 9 -> (target as M_2).q()
            10, 11 -> (target as M_2).r()
            12 -> {
                val dispatcher = target as CheckCodeViewModel
                o_2.i0(dispatcher.viewModelScope, dispatcher.coroutineDispatcher, null, CollectStateLambda(dispatcher, false, null), 2)
            }
            else -> d_2.j(target as ConsumedTransferDialogFragment).q()
        }
    }
}
