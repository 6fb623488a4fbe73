package app.phoneauth

/** A change that the phone check's view sends: the phone typed, a link opened, a country picked. */
abstract class ViewEvent
