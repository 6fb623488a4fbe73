package app.phoneauth

/**
 * A tap on the phone check's screen: check the phone, confirm or dismiss it, or pick the
 * country, whose selector was shown.
 */
abstract class PhoneAuthAction
