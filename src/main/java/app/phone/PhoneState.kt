package app.phone

/** The outcome of the phone's input: [Success] carries the phone that was entered. */
abstract class PhoneState
