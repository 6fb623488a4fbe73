/*
 * Control request action that carries the locker UI model for open-lock navigation.
 */
package app.lock.events2

import com.gardato.android.presentation.features.returns.lockers.model.LockerUiModel

data class NavigateOpenLock(val locker: LockerUiModel) : ControlRequestAction()
