/*
 * Passes a cancel-delivery intent to the view model's event channel, suspending until the channel
 * accepts it.
 */
package cancel.delivery

import cancelscreen.CancelDeliveryIntent
import com.gardato.android.presentation.features.returns.cancel.CancelDeliveryViewModel

suspend fun CancelDeliveryViewModel.sendCancelIntent(intent: CancelDeliveryIntent) {
    eventChannel.send(intent)
}
