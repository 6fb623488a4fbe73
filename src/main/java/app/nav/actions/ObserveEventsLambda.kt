/*
 * Forwards a check-phone event into the view model's events channel.
 */
package app.nav.actions

import com.gardato.android.presentation.features.password.checkphone.CheckPhoneViewModel
import ui.CheckPhoneEvent

internal suspend fun CheckPhoneViewModel.observeEvents(event: CheckPhoneEvent) =
    events.send(event)
