/*
 * Wraps one snapshot-backed status, so composables that read it recompose when it changes; under
 * the structural policy, writing an equal value does not count as a change. equals, hashCode and
 * toString all read the current status, so two instances compare equal whenever their statuses are
 * equal, and that result can change after a write.
 */
package app.ui.compose

import androidx.compose.runtime.ParcelableSnapshotMutableState
import androidx.compose.runtime.structuralEqualityPolicy
import app.translations.CoroutineUtils

class ContextMenuState {
    /// Current status of the context menu.
    val status: ParcelableSnapshotMutableState<MenuStatus> =
        CoroutineUtils.mutableStateOf(ViewModelContext, structuralEqualityPolicy(),)
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is ContextMenuState) {
            return false
        }
        val statusValue = other.status.value
        return statusValue == status.value
    }

    override fun hashCode(): Int {
        return status.value.hashCode()
    }

    override fun toString(): String {
        return "ContextMenuState(status=" + status.value + ")"
    }
}
