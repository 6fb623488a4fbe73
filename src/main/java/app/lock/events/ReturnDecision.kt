package app.lock.events

/** The return's answer to its confirmation: confirm the return (ConfirmReturn) or none (None). */
abstract class ReturnDecision
