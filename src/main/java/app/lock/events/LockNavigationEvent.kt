package app.lock.events

/**
 * The return box's opening screen's one-shot events: the confirmation of the drop-off asked or
 * dismissed, the auto-fix, a survey, or back.
 */
abstract class LockNavigationEvent
