/*
 * Event carrying a verification code that was filled in automatically.
 */
package sms.verification.state

data class OnCodeAutoFilled(val code: String) : SmsVerificationEvent()
