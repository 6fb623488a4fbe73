/*
 * When invoked, passes one event object, chosen by a fixed integer code, to a callback. The events
 * cover NPS, account, verification, returns and auto-fix. A caller can keep this as a no-argument
 * action whose code was set when it was built.
 */
package nps.flow

import app.autofix.AutoFixOption
import app.nps3.NpsAbortAction
import app.nps3.NpsStartAction
import app.survey.NpsSurveyClosed
import app.ui.account.DismissAction
import app.ui.account.SubmitAction
import app.ui.verification.VerificationCancelled
import app.ui.verification.VerificationDone
import app.ui.verification.VerificationStarted
import returns.AppComponent
import returns.CollectionStatus
import returns.ReturnsCancelled
import returns.ReturnsClosed
import returns.ReturnsConfirmed
import returns.ReturnsHome
import returns.ReturnsOpened

// Sends the event chosen by [id] to [onEvent].
class NpsEventLambda(private val id: Int, private val onEvent: (Any?) -> Unit) :
    () -> Unit {
    override fun invoke() {
        // Several codes send the same event: 2 and 3 send NpsSurveyClosed, and 8 and 9 send
        // VerificationDone. Codes 12–14, 18 and 19 send ReturnsHome, and 16, 17, 24 and 25 send
        // CollectionStatus. Codes 15 and 20 send AppComponent, 4 and 10 send DismissAction, and 5
        // and 11 send SubmitAction.
        when (id) {
            0 -> onEvent(NpsStartAction)
            1 -> onEvent(NpsAbortAction)
            2 -> onEvent(NpsSurveyClosed)
            3 -> onEvent(NpsSurveyClosed)
            4 -> onEvent(DismissAction)
            5 -> onEvent(SubmitAction)
            6 -> onEvent(VerificationStarted)
            7 -> onEvent(VerificationCancelled)
            8 -> onEvent(VerificationDone)
            9 -> onEvent(VerificationDone)
            10 -> onEvent(DismissAction)
            11 -> onEvent(SubmitAction)
            12 -> onEvent(ReturnsHome)
            13 -> onEvent(ReturnsHome)
            14 -> onEvent(ReturnsHome)
            15 -> onEvent(AppComponent)
            16 -> onEvent(CollectionStatus)
            17 -> onEvent(CollectionStatus)
            18 -> onEvent(ReturnsHome)
            19 -> onEvent(ReturnsHome)
            20 -> onEvent(AppComponent)
            21 -> onEvent(ReturnsConfirmed)
            22 -> onEvent(ReturnsCancelled)
            23 -> onEvent(ReturnsOpened)
            24 -> onEvent(CollectionStatus)
            25 -> onEvent(CollectionStatus)
            26 -> onEvent(ReturnsClosed)
            // Any code not listed, such as 29 or -1, falls to the else branch and sends
            // CANCEL_RETURN.
            27 -> onEvent(AutoFixOption.OPEN_CODE_FAILED)
            28 -> onEvent(AutoFixOption.OPEN_CODE_WORKED_OPEN_AND_CLOSED)
            else -> onEvent(AutoFixOption.CANCEL_RETURN)
        }
    }
}
