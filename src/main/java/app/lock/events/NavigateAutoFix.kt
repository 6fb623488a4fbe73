/*
 * Navigation event that carries the locker model for the auto-fix destination.
 */
package app.lock.events

import com.gardato.android.presentation.features.returns.lockers.model.LockerUiModel

data class NavigateAutoFix(val locker: LockerUiModel) : LockNavigationEvent()
