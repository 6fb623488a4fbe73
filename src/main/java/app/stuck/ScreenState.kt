package app.stuck

/** What the opening screen shows over its status: a sheet of the opening's problems or tips. */
interface ScreenState
