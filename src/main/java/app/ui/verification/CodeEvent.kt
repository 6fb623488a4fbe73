package app.ui.verification

/** What the code's field tells the phone verification: the code typed so far. */
abstract class CodeEvent
