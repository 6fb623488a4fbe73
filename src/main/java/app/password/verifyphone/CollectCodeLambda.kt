/*
 * Sends the stored account event into the view model's event channel, suspending until the channel
 * accepts it.
 */
package app.password.verifyphone

import com.gardato.android.presentation.features.password.verifyphone.VerifyPhoneViewModel
import app.ui.verification.AccountEvent

class CollectCodeLambda constructor(
    val model: VerifyPhoneViewModel,
    val request: AccountEvent
) {

    suspend operator fun invoke() {
        model.eventChannel.send(request)
    }

}
