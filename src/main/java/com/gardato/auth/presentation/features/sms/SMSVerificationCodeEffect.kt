package com.gardato.auth.presentation.features.sms

/**
 * The one-off effects of the SMS code's input to its screen. The view model's countdown sends none
 * yet; its screens read the state alone.
 */
sealed class SMSVerificationCodeEffect
