/*
 * Immutable snapshot of the code, countdown value and whether retry is allowed.
 */
package sms.verification.state

data class SmsVerificationCodeState(
    val code:String,
    val countDown: Int,
    val canRetry:Boolean
)
