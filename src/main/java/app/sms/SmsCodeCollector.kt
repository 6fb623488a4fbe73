/*
 * Collects the view model's event flow and routes each SmsReaderFlowState event to one callback:
 * start, a received SMS code, or a failure exception. The call stays suspended for as long as the
 * flow keeps running.
 */
package app.sms

import com.gardato.auth.presentation.features.sms.SmsVerificationCodeViewModel

internal suspend fun SmsCodeCollector(
    model: SmsVerificationCodeViewModel,
    onStart: () -> Unit,
    onCode: (String) -> Unit,
    onError: (Throwable) -> Unit,
) {
    model.eventFlow.collect { event ->
        when (event) {
            SmsReaderFlowState.OnStartVerification -> onStart()
            is SmsReaderFlowState.OnSuccessfulRetrieveSmsData -> onCode(event.smsCode)
            is SmsReaderFlowState.OnFailedStartWithException -> onError(event.exception)
        }
    }
}
