/*
 * Event carrying the verification code string after an update.
 */
package sms.verification.state

data class OnCodeUpdate(val code: String) : SmsVerificationEvent()
