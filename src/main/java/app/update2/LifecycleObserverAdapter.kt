package app.update2

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.e
import app.navigation3.ObserverFunctionAdapter

/**
 * kind 0 clears delegate.updateObserver in j, so the next property read builds a fresh observer.
 * Any other kind forwards a and e to the current observer and does nothing while it is null.
 */
class LifecycleObserverAdapter(
    private val delegate: InAppUpdatesDelegate,
    private val kind: Int
) : androidx.lifecycle.f_2 {

    override fun j(owner: androidx.lifecycle.D_2) {
        when (kind) {
            0 -> delegate.updateObserver = null
            else -> Unit
        }
    }

    override fun g(owner: androidx.lifecycle.D_2) = Unit

    override fun u(owner: androidx.lifecycle.D_2) = super.u(owner)

    override fun a(owner: androidx.lifecycle.D_2) {
        when (kind) {
            0 -> super.a(owner)
            else -> delegate.updateObserver?.a(owner)
        }
    }

    override fun b(owner: androidx.lifecycle.D_2) {
        when (kind) {
            0 -> super.b(owner)
            else -> delegate.fragment.viewLifecycleOwnerLiveData.e(
                delegate.fragment,
                ObserverFunctionAdapter(5, ::addFragmentObserver),
            )
        }
    }

    override fun e(owner: androidx.lifecycle.D_2) {
        when (kind) {
            0 -> Unit
            else -> delegate.updateObserver?.e(owner)
        }
    }

    /**
     * Each view the fragment gets is followed by the kind 0 adapter, which clears the observer
     * when that view is destroyed. The view owner is null while the fragment has no view.
     */
    private fun addFragmentObserver(owner: Any?) {
        (owner as LifecycleOwner?)?.lifecycle?.addObserver(delegate.fragmentObserver)
    }
}
