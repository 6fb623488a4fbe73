package app.country

/** A change of the country selection: the filter typed, or the country picked. */
abstract class SelectionState
