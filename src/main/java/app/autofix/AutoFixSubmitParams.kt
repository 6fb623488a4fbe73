package app.autofix

/**
 * What the auto fix of a return's box hands its screen: [AutoFixAction] (closed, the screen goes
 * back) or [EventValue] (the link of the other incident's survey, which the screen opens).
 */
abstract class AutoFixSubmitParams
