/*
 * Sealed root for verification events; subclasses must share its package and module.
 */
package sms.verification.state

sealed class SmsVerificationEvent
