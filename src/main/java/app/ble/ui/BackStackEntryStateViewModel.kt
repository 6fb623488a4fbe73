/*
 * Gives each instance a UUID taken from the saved-state handle under a fixed key. When that lookup
 * yields null, it generates a random UUID and hands it to the handle under the same key. When
 * cleared, it removes that UUID's state from the weakly held StateHolder.
 */
package app.ble.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.i0_2

import java.lang.ref.WeakReference
import java.util.UUID

import saveable.StateHolder

class BackStackEntryStateViewModel(savedStateHandle: i0_2) : ViewModel() {
    /**
     * Must be assigned before onCleared runs, since onCleared reads it.
     */
    lateinit var saveableStateHolderRef: WeakReference<StateHolder>
    val backStackEntryKey: UUID

    init {
        var backStackEntryKey: UUID? = savedStateHandle.b("SaveableStateHolder_BackStackEntryKey") as UUID?
        if (backStackEntryKey == null) {
            backStackEntryKey = UUID.randomUUID()
            savedStateHandle.e(backStackEntryKey, "SaveableStateHolder_BackStackEntryKey")
        }
        this.backStackEntryKey = backStackEntryKey!!
    }

    public override fun onCleared() {
        super.onCleared()
        val saveableStateHolder: StateHolder? = saveableStateHolderRef.get()
        if (saveableStateHolder != null) {
            saveableStateHolder.removeState(backStackEntryKey)
        }

        saveableStateHolderRef.clear()
    }
}
