package app.state2

/**
 * The account's deletion as its screen shows it (the reasons with the chosen one, or the
 * confirmation), and what it is told once (the deletion started, ended or failed).
 */
abstract class Outcome
